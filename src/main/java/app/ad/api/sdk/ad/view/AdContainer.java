package app.ad.api.sdk.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Where an ad is shown. */
public class AdContainer extends FrameLayout {
    public AdContainer(Context context) {
        super(context);
    }
}
