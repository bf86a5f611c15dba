package androidx.appcompat.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.ref.WeakReference;

public final class W0 implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public W0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                AutoCompleteTextView autoCompleteTextView = searchView.mSearchSrcTextView;
                View anchorView = searchView.findViewById(autoCompleteTextView.getDropDownAnchor());
                // Anchor widths of 0 or 1 are skipped, so nothing is computed before layout gives
                // the anchor a real size.
                if (anchorView.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.findViewById(androidx.appcompat.R.id.search_plate).getPaddingLeft();
                    Rect rect = new Rect();
                    boolean rtl = ViewUtils.isLayoutRtl(searchView);
                    // When the view is iconified by default, the extra inset is the icon width plus the text's left
                    // padding; otherwise it is 0.
                    int dimensionPixelSize = searchView.isIconfiedByDefault() ? resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_dropdownitem_text_padding_left) : 0;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // In RTL the offset is only minus the background's left padding. In LTR it is
                    // the search plate's left padding minus that padding and the inset. Example: plate padding 16,
                    // rect.left 8, inset 0 gives an offset of 8.
                    autoCompleteTextView.setDropDownHorizontalOffset(rtl ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize));
                    // The drop-down width is the anchor width plus both background paddings and
                    // the inset, less the search plate's left padding.
                    autoCompleteTextView.setDropDownWidth((rect.left + rect.right + dimensionPixelSize) + anchorView.getWidth() - paddingLeft);
                    return;
                }
                return;
            default:
                // The behavior holds its bar in the private field viewRef.
                WeakReference barRef;
                try {
                    java.lang.reflect.Field viewRef = BottomAppBar.Behavior.class.getDeclaredField("viewRef");
                    viewRef.setAccessible(true);
                    barRef = (WeakReference) viewRef.get(this.target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (barRef.get() != null) {
                    throw new ClassCastException();
                }
                // The listener removes itself, so this branch runs at most once per view.
                view.removeOnLayoutChangeListener(this);
                return;
        }
    }
}
