/*
 * It has a single abstract method, so Java callers can pass a lambda.
 */
package unnamed;

import android.view.View;

/** Told which tag of a YFlowLayout was tapped: its index among the layout's children, and its view. */
public interface OnTagClickListener {
    void onTagClick(int position, View view);
}
