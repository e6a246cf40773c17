// Stand-in for BadgeView (q.rorbin.badgeview), written for this app from its call sites: a number badge bound to a view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** Offsets from the target's top right corner, in dp when isDpValue, else in px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Shows the badge on target, which must be a ViewGroup (e.g. a bottom navigation item). */
    Badge bindTarget(View target);

    /** Shows number on the badge; 0 (or less) hides it. */
    Badge setBadgeNumber(int number);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    interface OnDragStateChangedListener {

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
