// Replacement of skin-support: set up once from the Application; loadSkin loads the default skin,
// the app's own resources, which SkinCompatResources then reads.
package skin.support;

import android.app.Application;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;

public class SkinCompatManager {
    private static SkinCompatManager instance;

    private final Application application;

    private SkinCompatManager(Application application) {
        this.application = application;
    }

    public static synchronized SkinCompatManager withoutActivity(Application application) {
        if (instance == null || instance.application != application) instance = new SkinCompatManager(application);
        return instance;
    }

    /** With the default skin alone nothing is ever re-skinned, so the platform keeps making the views. */
    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        return this;
    }

    public void loadSkin() {
        SkinCompatResources.init(application);
    }
}
