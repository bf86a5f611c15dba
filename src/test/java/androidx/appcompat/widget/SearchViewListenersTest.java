/*
 * Tests, under Robolectric, the listener objects that drive a SearchView: a query text watcher, a
 * focus forwarder, a click handler, and a layout listener that sizes the suggestion drop-down and
 * also serves a bottom app bar behavior. Each test wraps a fresh SearchView whose query listener,
 * installed in setUp, appends a readable line to the shared events list. Assertions then compare
 * that list, or the view's own state, with the expected outcome.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchViewListenersTest {
    private SearchView searchView;
    /**
     * The listeners fill this in the order their callbacks arrive. JUnit makes a new test instance
     * for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        searchView = new SearchView(activity);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                events.add("submit " + query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                events.add("change " + newText);
                return true;
            }
        });
    }

    @Test
    public void queryWatcherReportsEachNewTextOnce() {
        U0 watcher = new U0(searchView, 0);
        // The same text "ab" arrives twice with different counts, yet the expected list holds it
        // once, so a repeat of unchanged text must produce no event.
        watcher.onTextChanged("ab", 0, 0, 2);
        watcher.onTextChanged("ab", 0, 0, 0);
        watcher.onTextChanged("abc", 0, 0, 1);
        assertEquals(List.of("change ab", "change abc"), events);
    }

    @Test
    public void focusChangeIsReportedForTheSearchView() {
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> events.add((view == searchView) + " " + hasFocus));
        // The focus event is raised on the inner text field, but the listener must be handed the
        // SearchView itself, which the check view == searchView turns into the leading true.
        new V0(searchView).onFocusChange(searchView.mSearchSrcTextView, true);
        assertEquals(List.of("true true"), events);
    }

    @Test
    public void clicksExpandSubmitAndClose() {
        searchView.setOnSearchClickListener(view -> events.add("expand"));
        X0 clicks = new X0(searchView);
        clicks.onClick(searchView.mSearchButton);
        assertFalse(searchView.isIconified());
        searchView.mSearchSrcTextView.setText("shoes");
        // Setting the text already fires a change event through the query listener, so the list is
        // cleared to keep only what the go button produces.
        events.clear();
        clicks.onClick(searchView.mGoButton);
        assertEquals(List.of("submit shoes"), events);
        clicks.onClick(searchView.mCloseButton);
        assertEquals("", searchView.getQuery().toString());
    }

    @Test
    public void dropDownIsSizedFromItsAnchor() {
        searchView.setIconifiedByDefault(false);
        SearchView.SearchAutoComplete field = searchView.mSearchSrcTextView;
        View anchor = searchView.findViewById(field.getDropDownAnchor());
        W0 sizer = new W0(searchView, 0);
        sizer.onLayoutChange(anchor, 0, 0, 1, 10, 0, 0, 0, 0);
        assertEquals(-2, field.getDropDownWidth());

        // The anchor is laid out first so its own bounds match the 300 by 40 passed to the
        // callback. Worked example: with background padding 8 on each side and plate padding 4,
        // the expected width is 8 + 8 + 300 - 4 = 312 and the offset is 4 - 8 = -4.
        anchor.layout(0, 0, 300, 40);
        sizer.onLayoutChange(anchor, 0, 0, 300, 40, 0, 0, 0, 0);
        Rect padding = new Rect();
        field.getDropDownBackground().getPadding(padding);
        int plateLeft = searchView.findViewById(androidx.appcompat.R.id.search_plate).getPaddingLeft();
        assertEquals(padding.left + padding.right + 300 - plateLeft, field.getDropDownWidth());
        assertEquals(plateLeft - padding.left, field.getDropDownHorizontalOffset());
    }

    @Test
    public void bottomBarListenerFailsOnlyWhileItsBarIsAlive() throws Exception {
        BottomAppBar.Behavior behavior = new BottomAppBar.Behavior();
        // viewRef is private, so reflection puts in a weak reference to a SearchView, which is not
        // a BottomAppBar, to force the cast failure.
        java.lang.reflect.Field viewRef = BottomAppBar.Behavior.class.getDeclaredField("viewRef");
        viewRef.setAccessible(true);
        W0 listener = new W0(behavior, 1);
        viewRef.set(behavior, new WeakReference<>(searchView));
        try {
            listener.onLayoutChange(searchView, 0, 0, 0, 0, 0, 0, 0, 0);
            throw new AssertionError("no ClassCastException");
        } catch (ClassCastException expected) {
        }
        // Once the reference is cleared, the same call must return without throwing.
        viewRef.set(behavior, new WeakReference<>(null));
        listener.onLayoutChange(searchView, 0, 0, 0, 0, 0, 0, 0, 0);
    }
}
