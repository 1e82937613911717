/*
 * Checks the quotes tab and the quote detail screen it opens for a result. Links tapped in the
 * tab's web page, and the deal page's three goods rows, each start QuotationDetail, and the button
 * pressed there decides where the home screen goes once the result comes back. detail plays that
 * round trip: it builds the started screen from its intent, checks the loaded url and title,
 * presses a button and passes the result to home. The first test takes a real link from the served
 * quotes page; the second takes the urls per goods type from the API.
 */
package com.lantebex.silvertesco.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lantebex.silvertesco.R;
import com.lantebex.silvertesco.TestApp;
import com.lantebex.silvertesco.model.FutureDetail;
import com.lantebex.silvertesco.ui.AddQuotationActivity;
import com.lantebex.silvertesco.ui.HomeActivity;
import com.lantebex.silvertesco.ui.QuotationDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J13 quotes tab: quote links, quote detail by url or by type, routing back to the trading and live tabs, edit. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /** Opens the detail the screen just started, clicks button and hands its result back to home. */
    private static QuotationDetail detail(HomeActivity home, int button, String title, String url) {
        // Takes, and removes from the queue, the intent the home screen started for a result, so
        // each call sees only the newest start.
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        QuotationDetail detail = Robolectric.buildActivity(QuotationDetail.class, started.intent).setup().get();
        WebView page = detail.findViewById(R.id.wv_quotation_detail_wv);
        // Waits until some url has loaded before comparing it with the expected one.
        TestApp.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(title, TestApp.text(detail, R.id.tv_top_title_title));
        TestApp.click(detail, button);
        // Handing the result back is what makes the home screen switch page or tab; the idle lets
        // that switch run before callers assert.
        TestApp.result(home, detail);
        TestApp.idle();
        return detail;
    }

    @Test
    public void quoteLinkOpensDetailWhoseButtonsShowPositionsOrDeal() throws Exception {
        TestApp.loginDemo();
        HomeActivity home = B.tab(1);
        WebView list = home.findViewById(R.id.wv_fg_quotation_wv);
        // The quotes list page is fetched by its loaded url and the first href in its HTML is
        // taken; &amp; becomes & again because HTML escapes it inside attribute values.
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(TestApp.fetch(shadowOf(list).getLastLoadedUrl()));
        assertTrue(m.find());
        String url = m.group(1).replace("&amp;", "&");
        // true means the app handles the link itself, here by starting the detail for a result
        // instead of loading the link in the list.
        assertTrue(shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, url));
        detail(home, R.id.btn_quotation_detail_check, "白银", url);
        ViewPager pages = home.findViewById(R.id.vp_fg_business_vp);
        assertTrue(pages.isShown());
        // The check button leads to page 1 of the trading pager, the positions page; the business
        // button below leads to page 0, the deal page.
        assertEquals(1, pages.getCurrentItem());

        // Back to the quotes tab before the next link, since the previous result left home on the
        // trading tab.
        TestApp.select(home, 1);
        shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, url);
        detail(home, R.id.btn_quotation_detail_business, "白银", url);
        assertTrue(pages.isShown());
        assertEquals(0, pages.getCurrentItem());

        TestApp.select(home, 1);
        // An empty url is still claimed by the client but only shows a toast, and no detail is
        // started.
        assertTrue(shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, ""));
        assertEquals("网址为空", TestApp.toast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        TestApp.click(home, R.id.btn_fg_quotation_edit);
        RecyclerView rows = TestApp.next(home, AddQuotationActivity.class).findViewById(R.id.rv_add_quotation_list);
        // The edit screen lists 9 quotes; the demo member's first row offers 添加自选 and the second
        // 删除自选.
        assertEquals(9, rows.getAdapter().getItemCount());
        assertEquals("添加自选", TestApp.text(TestApp.row(rows, 0), R.id.tv_item_add_quotation_status));
        assertEquals("删除自选", TestApp.text(TestApp.row(rows, 1), R.id.tv_item_add_quotation_status));

        // A link whose second pair has no value opens with the placeholder title.
        Intent bare = new Intent().putExtra("url", url.substring(0, url.lastIndexOf('=')));
        QuotationDetail untitled = Robolectric.buildActivity(QuotationDetail.class, bare).setup().get();
        assertEquals("行情详情", TestApp.text(untitled, R.id.tv_top_title_title));
    }

    @Test
    public void dealRowsOpenTheServersQuotePageByTypeAndRouteToPositionsOrLive() {
        TestApp.loginDemo();
        List<FutureDetail> urls = TestApp.api().getFuturesDetail(TestApp.token()).blockingFirst().getData();
        // Indexed by type: silver 1, copper 2, oil 3, as the rows below use them; index 0 stays
        // null.
        String[] url = new String[4];
        urls.forEach(f -> url[f.getType()] = f.getUrl());
        HomeActivity home = B.tab(2);
        ViewPager pages = home.findViewById(R.id.vp_fg_business_vp);
        TestApp.click(home, R.id.ll_fg_deal_silver);
        detail(home, R.id.btn_quotation_detail_check, "白银", url[1]);
        assertEquals(1, pages.getCurrentItem());
        // The check button moved the pager to positions, so the deal page is brought back before
        // the next row is tapped.
        TestApp.click(home, R.id.tv_fg_business_deal);
        TestApp.click(home, R.id.ll_fg_deal_copper);
        // The back icon finishes the detail without routing home anywhere.
        assertTrue(detail(home, R.id.iv_top_title_back, "铜", url[2]).isFinishing());
        TestApp.click(home, R.id.ll_fg_deal_oil);
        // The title bar's tv icon sends home to the live tab: its list shows and the trading pager
        // is hidden.
        detail(home, R.id.iv_top_title_tv, "原油", url[3]);
        assertTrue(home.findViewById(R.id.rv_fg_directtv_list).isShown());
        assertTrue(!pages.isShown());
    }
}
