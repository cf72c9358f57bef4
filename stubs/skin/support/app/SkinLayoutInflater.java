// Replacement of skin-support: makes the view for a tag during inflation, or null to leave it to the platform.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
