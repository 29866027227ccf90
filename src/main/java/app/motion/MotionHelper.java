/*
 * Binds constraint-layout helper attributes and progress to the helper's referenced child views,
 * and acts as a transition callback whose start and end hooks do nothing. init reads two boolean
 * flags once from the XML attributes. setProgress records the progress and resolves the helper's
 * referenced ids into views each time it is called.
 */
package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import attrs.AppContext;

public final class MotionHelper extends ConstraintHelper implements MotionHost.TransitionCallback {

    public float   progress;
    public View[]  referencedViews;
    public boolean animated, mirrored;

    protected MotionHelper() {
        super(null);
    }

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onTransitionEnd() {
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Only attributes present in the XML are visited, and getIndex gives each one's
            // position in the styleable array. Passing the current field as the default keeps its
            // value when an entry is not set.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AppContext.MOTION_HELPER_ATTRS);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    mirrored = obtainStyledAttributes.getBoolean(index, mirrored);
                } else if (index == 0) {
                    animated = obtainStyledAttributes.getBoolean(index, animated);
                }
            }
            // The TypedArray is pooled, so it must be recycled after the last read and not touched
            // afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (mCount > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] views = mViews;
            // mViews is reallocated only when it is missing or its length differs from mCount, so
            // repeated calls with an unchanged id list reuse it. Each slot is then refilled from
            // the parent's id-to-child map, and an id with no child leaves null in that slot.
            if (views == null || views.length != mCount) {
                mViews = new View[mCount];
            }
            for (int i = 0; i < mCount; i++) {
                int id = mIds[i];
                View view = constraintLayout.mChildrenByIds.get(id);
                mViews[i] = view;
            }
            referencedViews = mViews;
            int index = 0;
            while (index < mCount) {
                View referencedView = referencedViews[index];
                index++;
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        int i = 0;
        while (i < childCount) {
            boolean isMotionHelper = viewGroup.getChildAt(i) instanceof MotionHelper;
            i++;
        }
    }
}
