// Replacement of skin-support: reads colours and drawables of the loaded skin, which is the app's
// own resources (the default skin).
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class SkinCompatResources {
    private static volatile SkinCompatResources instance;

    private final Context context;

    private SkinCompatResources(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new SkinCompatResources(context);
    }

    public static SkinCompatResources getInstance() {
        if (instance == null) throw new IllegalStateException("SkinCompatManager has not loaded a skin");
        return instance;
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
