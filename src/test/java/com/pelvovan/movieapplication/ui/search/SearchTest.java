package com.pelvovan.movieapplication.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntSupplier;

import app.ui.layout.binding.SearchFilterBinding;
import app.ui.search.SearchFragment;
import server.StubServer;

/** The search page of the main pager: movies filtered by title, and the series and live-TV segments. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    SearchFilterBinding b;

    @Before
    public void setUp() throws Exception {
        AppConfig.serverUrl = StubServer.start();
        AppConfig.adNetwork = "DISABLE";
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.binding.pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) b = ((SearchFragment) f).binding;
        }
    }

    int count() {
        RecyclerView.Adapter<?> adapter = b.recyclerView.getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    void await(int expected, IntSupplier actual) throws InterruptedException {
        for (int i = 0; i < 250 && actual.getAsInt() != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, actual.getAsInt());
    }

    @Test
    public void moviesFilterByTitle() throws Exception {
        await(12, this::count);
        b.searchInput.setText("MERIDIAN");
        assertEquals(1, count());
        b.searchInput.setText("no such film");
        assertEquals(0, count());
        b.searchInput.setText("");
        assertEquals(12, count());
    }

    @Test
    public void seriesSegmentListsAndFiltersSeries() throws Exception {
        await(12, this::count);
        b.segmentedGroup.getChildAt(1).performClick();
        await(3, this::count);
        b.searchInput.setText("starfall");
        assertEquals(1, count());
    }

    @Test
    public void liveTvSegmentListsAndFiltersChannels() throws Exception {
        await(12, this::count);
        b.segmentedGroup.getChildAt(2).performClick();
        await(5, this::count);
        b.searchInput.setText("goal");
        assertEquals(1, count());
        assertTrue(b.segmentedGroup.getChildAt(2).isSelected());
    }
}
