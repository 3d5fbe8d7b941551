/*
 * Robolectric tests of TemplateView, a native-ad view whose layout is picked by a template
 * attribute. The inflate helper builds the view from an attribute set and calls onFinishInflate
 * itself, since no layout inflater is involved. populate then fills the child views from a
 * NativeAd and registers them on nativeAdView, and applyStyle sets backgrounds from an AdStyle.
 */
package com.torvotia.general.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.fill.fridge.restock.master.game.R;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppContext;

@RunWith(RobolectricTestRunner.class)
public class TemplateViewTest {

    /**
     * Every view in these tests comes through here, so onFinishInflate has run before populate or
     * applyStyle touch the child view fields.
     */
    private static TemplateView inflate(AttributeSet attrs) {
        TemplateView view = new TemplateView(AppContext.context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Test
    public void populateShowsTheAdAndRegistersStoreOrAdvertiser() {
        TemplateView view = inflate(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gnt_template_type, "@layout/gnt_medium_template_view").build());
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // By the assertions, the arguments give the headline, body, call to action, store and
        // advertiser, and the last gives the icon image.
        NativeAd ad = new NativeAd("Fridge", "Stock up", "Install", "Play", null, 4.5, new NativeAd.Image(icon));
        view.populate(ad);
        assertEquals("Fridge", view.headlineView.getText().toString());
        assertEquals("Install", view.ctaView.getText().toString());
        assertEquals("Stock up", view.bodyView.getText().toString());
        // An icon image makes the icon view visible; with a null icon, as in the next case, it
        // must be GONE.
        assertEquals(View.VISIBLE, view.iconView.getVisibility());
        assertSame(icon, view.iconView.getDrawable());
        // With a store and no advertiser, storeView is registered as the store view and no
        // advertiser view is set.
        assertSame(view.storeView, view.nativeAdView.getStoreView());
        assertNull(view.nativeAdView.getAdvertiserView());
        assertSame(view.headlineView, view.nativeAdView.getHeadlineView());
        assertSame(view.ctaView, view.nativeAdView.getCallToActionView());
        assertSame(view.bodyView, view.nativeAdView.getBodyView());
        assertSame(view.mediaView, view.nativeAdView.getMediaView());
        // The ad itself must also be handed to nativeAdView.
        assertSame(ad, view.nativeAdView.getNativeAd());

        // Without the attribute the medium template is used; an advertiser wins over the store.
        TemplateView plain = inflate(Robolectric.buildAttributeSet().build());
        plain.populate(new NativeAd("Fridge", null, "Open", "Play", "Torvotia", null, null));
        assertEquals(View.GONE, plain.iconView.getVisibility());
        assertSame(plain.storeView, plain.nativeAdView.getAdvertiserView());
        assertNull(plain.nativeAdView.getStoreView());

        // Neither store nor advertiser: the secondary view is registered as neither.
        TemplateView bare = inflate(Robolectric.buildAttributeSet().build());
        bare.populate(new NativeAd("Fridge", null, "Open", null, null, null, null));
        assertNull(bare.nativeAdView.getStoreView());
        assertNull(bare.nativeAdView.getAdvertiserView());
    }

    @Test
    public void applyStyleSetsTheBackgroundColour() {
        TemplateView view = inflate(Robolectric.buildAttributeSet().build());
        AdStyle style = new AdStyle();
        style.mainBackgroundColor = new ColorDrawable(Color.BLUE);
        view.applyStyle(style);
        // The same style drawable must serve as the background of both the background view and the
        // headline.
        assertSame(style.mainBackgroundColor, view.backgroundView.getBackground());
        assertSame(style.mainBackgroundColor, view.headlineView.getBackground());
    }
}
