/* Stand-in for Google's mobile ads AdView: a plain Android View that shows no ad and asks no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}
}
