/*
 * FrameLayout that shows a Google Mobile Ads native ad in an inflated template layout. The
 * constructor picks the layout from the view's XML attribute and inflates it as children.
 * onFinishInflate then looks up the template's views by id, and populate fills them from a
 * NativeAd and registers them with the NativeAdView. applyStyle can later recolor the backgrounds,
 * and both methods rely on the lookups, which onFinishInflate makes only when the view itself is
 * inflated from XML.
 */
package com.torvotia.general.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fill.fridge.restock.master.game.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

class TemplateView extends FrameLayout {

    /**
     * Layout resource inflated into this view; set once in the constructor.
     */
    public int layoutId;
    public NativeAdView nativeAdView;
    public TextView headlineView;
    public ImageView iconView;
    public Button ctaView;
    public MediaView mediaView;
    public TextView storeView;
    public TextView bodyView;
    public ConstraintLayout backgroundView;

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The TemplateView styleable's one attribute is the layout reference. Without that
        // attribute the medium template layout is used.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        try {
            layoutId = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
        } finally {
            // Recycling in finally releases the TypedArray even if the lookup throws.
            attributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        inflater.inflate(layoutId, this);
    }

    /**
     * Each asset view is registered with nativeAdView so the SDK treats it as that asset, and
     * setNativeAd comes last, after all of them are assigned. ctaView, headlineView, mediaView and
     * storeView are used without null checks, so the template must contain them.
     */
    public void populate(NativeAd ad) {
        String advertiser = ad.getAdvertiser();
        String headline = ad.getHeadline();
        String body = ad.getBody();
        String cta = ad.getCallToAction();
        NativeAd.Image icon = ad.getIcon();

        nativeAdView.setCallToActionView(ctaView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setMediaView(mediaView);

        // storeView is made visible in every case; when neither store nor advertiser is present it
        // stays unregistered.
        storeView.setVisibility(VISIBLE);
        // The secondary line shows the store only when there is no advertiser
        if (!TextUtils.isEmpty(ad.getStore()) && TextUtils.isEmpty(ad.getAdvertiser())) {
            nativeAdView.setStoreView(storeView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(storeView);
        }
        headlineView.setText(headline);
        ctaView.setText(cta);
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }
        // The body view is optional, since a template may lack the body id.
        if (bodyView != null) {
            bodyView.setText(body);
            nativeAdView.setBodyView(bodyView);
        }
        nativeAdView.setNativeAd(ad);
    }

    /**
     * Last style passed to applyStyle.
     */
    public AdStyle style;

    /**
     * Only the main background color is applied: to the background view, and to each text view
     * that exists. A null color leaves every background unchanged; invalidate and requestLayout
     * then redraw and re-measure the view.
     */
    public void applyStyle(AdStyle styles) {
        this.style = styles;
        ColorDrawable backgroundColor = styles.mainBackgroundColor;
        if (backgroundColor != null) {
            backgroundView.setBackground(backgroundColor);
            if (headlineView != null) headlineView.setBackground(backgroundColor);
            if (storeView != null) storeView.setBackground(backgroundColor);
            if (bodyView != null) bodyView.setBackground(backgroundColor);
        }
        invalidate();
        requestLayout();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the template layout has been inflated, so these ids resolve inside it.
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.primary);
        storeView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        // Disabled so the rating bar only displays and cannot be changed by touch; no reference to
        // it is kept.
        ratingBar.setEnabled(false);
        ctaView = findViewById(R.id.cta);
        iconView = findViewById(androidx.media.R.id.icon);
        mediaView = findViewById(R.id.media_view);
        backgroundView = findViewById(R.id.background);
    }

}
