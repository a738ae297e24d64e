/*
 * Holds typed references to the native-ad interstitial's views, looked up once by bind from an
 * inflated layout whose root is the NativeAdView itself. bind casts the root and finds each child
 * by id, and getRoot hands that same NativeAdView back, so the ad view and the screen root are one
 * object.
 */
package ve;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import group.deny.ad.admob.R;

/** The views of the native-ad interstitial page (fragment_interstitial). */
public final class FragmentInterstitialBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns.
   */
  public final NativeAdView adView;

  public final Button cta;

  public final TextView body;

  public final AppCompatImageView icon;

  public final MediaView mediaAd;

  public final TextView titleText;

  /**
   * The close button's image.
   */
  public final ImageView ivClose;

  private FragmentInterstitialBinding(NativeAdView adView, Button cta, TextView body,
      AppCompatImageView icon, MediaView mediaAd, TextView titleText, ImageView ivClose) {
    this.adView = adView;
    this.cta = cta;
    this.body = body;
    this.icon = icon;
    this.mediaAd = mediaAd;
    this.titleText = titleText;
    this.ivClose = ivClose;
  }

  @NonNull
  @Override
  public View getRoot() {
    return adView;
  }

  @NonNull
  public static FragmentInterstitialBinding bind(@NonNull View rootView) {
    // The root is cast without a check, so bind only works on this layout's inflated root. A child
    // id missing from the layout leaves its field null.
    return new FragmentInterstitialBinding((NativeAdView) rootView, rootView.findViewById(R.id.cta),
        rootView.findViewById(R.id.body), rootView.findViewById(R.id.icon),
        rootView.findViewById(R.id.media_ad), rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.iv_close));
  }
}
