/*
 * Dagger module that provides one instance of each app-wide dependency. It covers two private
 * preference files, one shared OkHttp client behind several Retrofit service interfaces, and a
 * SQLite database wrapped by SqlBrite with one Dao per entity table. These pieces combine into
 * higher-level objects: the Daos feed BusDataStore, the services feed the CrsInventory, and both
 * feed BookingApi, RouteApi and CompanyApi. BuildConfig.AGENT_ID is passed to the inventory and to
 * every API, so all requests use the same agent.
 */
package com.fendadex.microid.microapps.di.module;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.fendadex.microid.coreapi.BookingApi;
import com.fendadex.microid.coreapi.CompanyApi;
import com.fendadex.microid.coreapi.PreferenceApi;
import com.fendadex.microid.coreapi.RouteApi;
import com.fendadex.microid.coreapi.SharedPreferenceAPI;
import com.fendadex.microid.coreapi.local.BusDataStore;
import com.fendadex.microid.coreapi.local.BusDbHelper;
import com.fendadex.microid.coreapi.local.dao.Dao;
import com.fendadex.microid.coreapi.local.entity.BusBooking;
import com.fendadex.microid.coreapi.local.entity.CityPairTable;
import com.fendadex.microid.coreapi.local.entity.OpenTicketBooking;
import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.local.entity.RecentSearch;
import com.fendadex.microid.coreapi.local.entity.VoucherBooking;
import com.fendadex.microid.coreapi.remote.MicrositeService;
import com.fendadex.microid.coreapi.remote.TokenService;
import com.fendadex.microid.corecommon.util.RemoteConfig;
import com.fendadex.microid.inventory.core.Inventory;
import com.fendadex.microid.inventory.crs.CrsInventory;
import com.fendadex.microid.inventory.crs.remote.CheckoutIamGDSService;
import com.fendadex.microid.inventory.crs.remote.CrsMicrositeService;
import com.fendadex.microid.inventory.crs.remote.CrsService;
import com.fendadex.microid.inventory.crs.remote.CrsStagingService;
import com.fendadex.microid.inventory.crs.remote.GpsService;
import com.fendadex.microid.inventory.crs.remote.MicroSiteHoldService;
import com.fendadex.microid.inventory.crs.remote.SimulatedApiService;
import com.fendadex.microid.microapps.BuildConfig;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

import timber.log.Timber;

@Module public class ApplicationModule {

  /**
   * The application passed in at construction is provided as the Application binding, which the
   * preference files and database helper depend on.
   */
  private final Application mApplication;

  public ApplicationModule(Application application) {
    mApplication = application;
  }

  @Provides @Singleton Application provideApplication() {
    return mApplication;
  }

  /**
   * This general preference file is the only one bound as the SharedPreferences type; the login
   * file at 205 is wrapped directly, so the two can't be swapped by injection.
   */
  @Provides @Singleton SharedPreferences provideSharedPreferences(Application application) {

    return application.getSharedPreferences("microid_file_name", Activity.MODE_PRIVATE);
  }

  @Provides @Singleton PreferenceApi providePreferenceManager(SharedPreferences sharedPreferences) {
    return new PreferenceApi(sharedPreferences);
  }

  @Provides @Singleton
  SharedPreferenceAPI provideLoginPreferenceManager(Application application) {

    SharedPreferences sp = application.getSharedPreferences("microid_file_login",
        Activity.MODE_PRIVATE);
    return new SharedPreferenceAPI(sp);
  }

  /**
   * Each timeout is 1000 * 60 = 60000 ms, or 60 seconds, for connect, read and write alike. At
   * level NONE the interceptor passes calls through unlogged. Every Retrofit service below shares
   * this one client, so changing a timeout or the logging level affects all of them.
   */
  @Provides @Singleton OkHttpClient provideOkHttpClient() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    return new OkHttpClient.Builder().writeTimeout(1000 * 60, TimeUnit.MILLISECONDS)
        .connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
        .readTimeout(1000 * 60, TimeUnit.MILLISECONDS)
        .addInterceptor(logging)
        .build();
  }

  /**
   * The base URL comes from the build flavor. Retrofit rejects a base URL with a path unless it
   * ends in "/", which BASE_URL does.
   */
  @Provides @Singleton CrsService provideCrsService(OkHttpClient okHttpClient) {

    // Each builder here adds the RxJava call adapter, so service methods can return Observables,
    // and a Gson converter for JSON bodies.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();

    return retrofit.create(CrsService.class);
  }

  @Provides @Singleton
  CheckoutIamGDSService provideCheckoutIamGDSService(OkHttpClient okHttpClient) {

    // This base URL has no path, so no trailing slash is needed.
    Retrofit retrofit =
        new Retrofit.Builder().baseUrl("https://checkout.gateway.example")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .build();

    return retrofit.create(CheckoutIamGDSService.class);
  }

  @Provides @Singleton CrsStagingService provideCrsStagingService(OkHttpClient okHttpClient) {

    Retrofit retrofit =
        new Retrofit.Builder().baseUrl("http://stagingcrsapi.ticketing.example/Service.svc/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .build();

    return retrofit.create(CrsStagingService.class);
  }

  /**
   * This provider and the two after it target the same website URL, yet each builds its own
   * Retrofit instance around the shared client.
   */
  @Provides @Singleton MicroSiteHoldService provideBookingService(OkHttpClient okHttpClient) {
    Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.WEBSITE_URL)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();

    return retrofit.create(MicroSiteHoldService.class);
  }

  @Provides @Singleton MicrositeService provideFeedbackService(OkHttpClient okHttpClient) {

    Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.WEBSITE_URL)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();

    return retrofit.create(MicrositeService.class);
  }

  @Provides @Singleton TokenService provideTokenService(OkHttpClient okHttpClient) {

    Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.WEBSITE_URL)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();

    return retrofit.create(TokenService.class);
  }

  /**
   * This CRS service uses a fixed host, separate from the flavor's BASE_URL that CrsService uses.
   */
  @Provides @Singleton CrsMicrositeService provideCrsMicrositeService(OkHttpClient okHttpClient) {

    Retrofit retrofit =
        new Retrofit.Builder().baseUrl("http://crsapi.ticketing.example/Service.svc/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .build();

    return retrofit.create(CrsMicrositeService.class);
  }

  @Provides @Singleton GpsService provideGpsService(OkHttpClient okHttpClient) {

    Retrofit retrofit = new Retrofit.Builder().baseUrl("http://gps.gateway.example/Service.svc/")
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();

    return retrofit.create(GpsService.class);
  }

  @Provides @Singleton SimulatedApiService provideSimulatedApiService(OkHttpClient okHttpClient) {

    Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/")
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();

    return retrofit.create(SimulatedApiService.class);
  }

  /**
   * The helper opens the database file named "microid.bus" inside the application's storage.
   */
  @Provides @Singleton SQLiteOpenHelper provideOpenHelper(Application application) {
    return new BusDbHelper(application, "microid.bus");
  }

  @Provides @Singleton SqlBrite provideSqlBrite() {
    // SqlBrite logs through Timber with the "Database" tag at verbose level.
    return new SqlBrite.Builder().logger(message -> Timber.tag("Database").v(message)).build();
  }

  @Provides @Singleton BriteDatabase provideDatabase(SqlBrite sqlBrite, SQLiteOpenHelper helper) {
    // Wrapping with Schedulers.io() means query notifications are delivered on the io scheduler;
    // callers must move results to the main thread before touching views.
    BriteDatabase db = sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
    db.setLoggingEnabled(true);
    return db;
  }

  /**
   * Each Dao pairs a table name with its entity's mapper, and all of them share the one
   * BriteDatabase, so writes through any Dao reach queries on the same database.
   */
  @Provides @Singleton Dao<RecentSearch> provideRecentSearchDao(BriteDatabase db) {
    return new Dao<>(db, "recent_search", RecentSearch.mapper());
  }

  @Provides @Singleton Dao<BusBooking> provideBusBookingDao(BriteDatabase db) {
    return new Dao<>(db, "bus_booking", BusBooking.mapper());
  }

  @Provides @Singleton Dao<CityPairTable> provideCityPairDao(BriteDatabase db) {
    return new Dao<>(db, "city_pair_table", CityPairTable.mapper());
  }

  @Provides @Singleton Dao<PastPassengerHistory> providePastPassengerHistoryDao(BriteDatabase db) {
    return new Dao<>(db, "past_passenger_history", PastPassengerHistory.mapper());
  }

  @Provides @Singleton Dao<VoucherBooking> provideVoucherBookingDao(BriteDatabase db) {
    return new Dao<>(db, "voucher_booking", VoucherBooking.mapper());
  }

  @Provides @Singleton Dao<OpenTicketBooking> provideOpenTicketDao(BriteDatabase db) {
    return new Dao<>(db, "open_ticket_booking", OpenTicketBooking.mapper());
  }

  /**
   * BusDataStore collects all six Daos, so the APIs below reach local storage only through this
   * one object.
   */
  @Provides @Singleton
  BusDataStore provideBusDataStore(Dao<RecentSearch> recentSearchDao,
                                   Dao<BusBooking> busBookingDao, Dao<CityPairTable> cityPairDao,
                                   Dao<PastPassengerHistory> pastPassengerHistoryDao,
                                   Dao<VoucherBooking> voucherBookingDao, Dao<OpenTicketBooking> openTicketDao) {

    return new BusDataStore(recentSearchDao, busBookingDao, cityPairDao,
        pastPassengerHistoryDao, voucherBookingDao, openTicketDao);
  }

  /**
   * BookingApi combines local storage, the inventory and the microsite service, keyed by the
   * build's agent id.
   */
  @Provides @Singleton
  BookingApi provideBookingApi(BusDataStore busDataStore, Inventory inventory,
                               PreferenceApi preferenceApi, MicrositeService microsite) {

    return new BookingApi(
        busDataStore, inventory, microsite, preferenceApi, BuildConfig.AGENT_ID);
  }

  /**
   * CrsInventory is the only Inventory implementation bound here, and it receives all seven remote
   * services. BookingApi and RouteApi both depend on this binding, so replacing the implementation
   * changes both.
   */
  @Provides @Singleton
  Inventory provideInventory(CrsService crsService, CrsStagingService crsStagingService,
                             MicroSiteHoldService microSiteHoldService, CrsMicrositeService crsMicrositeService,
                             GpsService gpsService, SimulatedApiService simulatedApiService,
                             CheckoutIamGDSService checkoutIamGDSService) {

    return new CrsInventory(crsService, crsStagingService, microSiteHoldService,
        crsMicrositeService, gpsService, simulatedApiService, checkoutIamGDSService,
        BuildConfig.AGENT_ID);
  }

  @Provides @Singleton
  RouteApi provideRouteApi(BusDataStore busDataStore, PreferenceApi preferenceApi,
                           MicrositeService microsite, Inventory inventory) {

    return new RouteApi(
        busDataStore, preferenceApi, BuildConfig.AGENT_ID, microsite, inventory);
  }

  @Provides @Singleton
  CompanyApi provideCompanyApi(BusDataStore busDataStore, MicrositeService microsite,
                               TokenService tokenService, PreferenceApi preferenceApi) {

    // CompanyApi is the only API here that also gets the token service.
    return new CompanyApi(
        busDataStore, microsite, tokenService, preferenceApi, BuildConfig.AGENT_ID);
  }

  @Provides @Singleton
  FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // The shared FirebaseRemoteConfig instance is configured once, inside this singleton provider.
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    // Developer mode is disabled, so fetches follow the library's normal throttling.
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false)
                                                                   .build();
    remoteConfig.setConfigSettings(configSettings);

    return remoteConfig;
  }

  @Provides @Singleton
  RemoteConfig provideRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
    // The wrapper gets the build's version code and website URL together with the configured
    // remote config.
    return new RemoteConfig(firebaseRemoteConfig, BuildConfig.VERSION_CODE, BuildConfig.WEBSITE_URL);
  }
}
