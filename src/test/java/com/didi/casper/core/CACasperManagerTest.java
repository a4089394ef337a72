/*
 * Robolectric tests for CACasperManager that read its results from ShadowLog. They cover parsing
 * cards from a JSON array, the views each card gets, render timing kept across batches, and what
 * happens when the engine class cannot be used. TimedEngine makes render time controllable by
 * sleeping per card, and setUp clears the log so each test sees only its own messages.
 */
package com.didi.casper.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.casper.core.business.model.CACasperCardModel;
import com.didi.casper.core.render.CARenderEngineProtocol;
import com.didi.hummer.context.HummerContext;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CACasperManagerTest {

    /** Takes data.ms per card; a card without data fails. */
    public static class TimedEngine implements CARenderEngineProtocol {
        /**
         * Sleeps for the card's data.ms, which gives a batch's measured render time a known lower
         * bound. A card with no data object throws here, and the manager logs the failure.
         */
        @Override
        public View renderCard(Context context, CACasperCardModel card) {
            try {
                Thread.sleep(card.getData().optLong("ms"));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new View(context);
        }
    }

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    private static boolean logged(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(part));
    }

    @Test
    public void jsonCardsGetHummerViewsAndStatsAreTracked() throws Exception {
        List<CACasperCardModel> cards = new CACasperManager()
                .renderCards(new JSONArray("[{\"card_name\":\"weather\",\"data\":{\"t\":1}},7,{\"data\":{}}]"));
        assertEquals(2, cards.size());
        assertEquals("weather", cards.get(0).getCardName());
        assertEquals(1, cards.get(0).getData().getInt("t"));
        assertNull(cards.get(1).getCardName());
        for (CACasperCardModel card : cards) {
            assertTrue(card.getView() instanceof FrameLayout && card.getView().getTag() instanceof HummerContext);
            // The unnamed card's null name is concatenated as the text null, which is also how it
            // appears as a key in the stat map below.
            assertTrue(logged("Casper", card.getCardName() + " view is not null: true"));
        }
        // cards lists only the named card, while card_render_time has an entry for both cards;
        // tenant is empty.
        assertTrue(ShadowLog.getLogsForTag("OmegaSDK").stream().anyMatch(l -> l.msg.matches(
                "casper_card_render_stat \\{card_render_time=\\{weather=\\d+, null=\\d+}, cards=weather, .*tenant=}")));
    }

    @Test
    public void firstBatchStartAndRunningMaximumAreKept() throws Exception {
        CACasperManager manager = new CACasperManager(TimedEngine.class);
        long start = System.currentTimeMillis();
        List<CACasperCardModel> cards = manager.renderCards(
                new JSONArray("[{\"card_name\":\"a\",\"data\":{\"ms\":30}},{\"card_name\":\"b\",\"data\":{\"ms\":20}}]"));
        long first = manager.getRenderStartTime();
        assertTrue(first >= start && manager.getMaxRenderTime() >= 30);
        assertTrue(manager.getSdkRenderDurationParams().get(cards.get(0)) >= 30);
        // In the second batch, c sleeps 60 ms and d has no data, so d's render fails with a
        // NullPointerException and gets no view. The start time stays that of the first batch, and
        // the maximum rises to at least 60.
        manager.renderCards(new JSONArray("[{\"card_name\":\"c\",\"data\":{\"ms\":60}},{\"card_name\":\"d\"}]"));
        assertEquals(first, manager.getRenderStartTime());
        assertTrue(manager.getMaxRenderTime() >= 60);
        assertTrue(logged("Casper", "d view is not null: false") && logged("Casper", "NullPointerException"));
        assertTrue(logged("OmegaSDK", "max_render_time=" + manager.getMaxRenderTime() + ", render_start_time=" + first));
    }

    @Test
    public void cardsKeepTheirViewsAndNoEngineGivesNoViews() throws Exception {
        CACasperManager manager = new CACasperManager();
        CACasperCardModel drawn = new CACasperCardModel("drawn", null);
        View view = new View(RuntimeEnvironment.getApplication());
        drawn.setView(view);
        CACasperCardModel bare = new CACasperCardModel("bare", null);
        // The null list entry is skipped, the card that already has a view keeps it, and only the
        // bare card is given a FrameLayout.
        new BindCardViewsCoroutine(manager, Arrays.asList(drawn, null, bare)).invoke();
        assertSame(view, drawn.getView());
        assertTrue(bare.getView() instanceof FrameLayout);
        assertNull(new BindCardViewsCoroutine(manager, null).invoke());

        // String.class yields no provider and logs nothing, while Integer.class fails with
        // InstantiationException, which is logged. Without a provider, rendered cards keep a null
        // view.
        assertNull(new CACasperManager(String.class).getCardViewProvider());
        assertTrue(ShadowLog.getLogsForTag("Casper").isEmpty());
        CACasperManager noEngine = new CACasperManager(Integer.class);
        assertNull(noEngine.getCardViewProvider());
        assertTrue(logged("Casper", "InstantiationException"));
        assertNull(noEngine.renderCards(new JSONArray("[{\"card_name\":\"x\"}]")).get(0).getView());
    }
}
