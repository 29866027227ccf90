/*
 * Animates a ViewGroup's children together through a float "childrenAlpha" property. Each set
 * stores the value in a view tag and copies it to every current child's alpha. A read returns that
 * stored value, or 1 when nothing has been set yet.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import site.evvevel.www.R;

public final class ChildrenAlphaProperty extends Property {
   public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

   public ChildrenAlphaProperty() {
      super(Float.class, "childrenAlpha");
   }

   @Override
   public final Object get(Object object) {
      ViewGroup viewGroup = (ViewGroup) object;
      Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
      return alpha != null ? alpha : Float.valueOf(1f);
   }

   @Override
   public final void set(Object object, Object value) {
      ViewGroup viewGroup = (ViewGroup) object;
      float alpha = ((Float) value).floatValue();
      viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);

      // Only children present at this moment are updated; a child added later keeps its own alpha
      // until the next set.
      int itemCount = viewGroup.getChildCount();
      for (int i = 0; i < itemCount; ++i) {
         viewGroup.getChildAt(i).setAlpha(alpha);
      }
   }
}
