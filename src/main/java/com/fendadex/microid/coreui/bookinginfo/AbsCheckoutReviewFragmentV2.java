package com.fendadex.microid.coreui.bookinginfo;

/**
 * The review variant chosen by the checkout_review_v2 flag; it inherits everything from the base
 * review.
 */
public abstract class AbsCheckoutReviewFragmentV2 extends AbsCheckoutReviewFragment {
}
