/*
 * Shows a shop web page in a WebView whose title comes from the page itself. initView picks the
 * URL from the intent's type. Two types pass a given link straight through, and the rest look up a
 * route in ROUTES and append the token plus any id, userId and read extras. Back first walks the
 * WebView history and only then leaves the screen.
 */
package com.ixvador.qijianghelp.outlink;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.view.TopBar;

/**
 * A page of the shop's mobile site, chosen by the extra "type" (1 to 33). Type 25 opens the extra
 * "goods_url" and type 27 the extra "link" as given.
 */
public class OutLinkActivity extends BaseActivity {
    /** The shop route of each type; index = type. */
    private static final String[] ROUTES = {"member", "sale.coupon.my", "merch.list", "member.favorite",
            "member.history", "order", "order.status0", "order.status1", "order.status2", "order.status3",
            "order.refund", "member.address", "member.wallet", "shop.about", "shop.contact", "member.feedback",
            "member.message.give", "member.message.fans", "member", "member.follow", "goods.detail",
            "member.assistant", "member.notice", "merch.shop", "member.message.comment", null, "merch.index",
            null, "member", "member", "member.sysfeedback", "member.cart", "goods.release", "member.service"};

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_link;
    }

    @Override
    protected void initView() {
        mTopBar.initListener();
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The top bar follows each loaded page's title, so it changes as the user
                // navigates.
                mTopBar.setTitle(title);
            }
        });
        // A missing type extra defaults to 0, which maps to ROUTES[0].
        mWebView.loadUrl(getUrl(getIntent().getIntExtra("type", 0)));
    }

    private String getUrl(int type) {
        // Types 25 and 27 return their extra unchanged, with no token added; their ROUTES slots
        // are null and are never read.
        if (type == 25) {
            return getIntent().getStringExtra("goods_url");
        }
        if (type == 27) {
            return getIntent().getStringExtra("link");
        }
        // For example, type 5 gives the shop URL for "order" followed by &token= and the current
        // token. A type outside 0 to 33 throws on the array index.
        StringBuilder url = new StringBuilder(APIS.shop(ROUTES[type])).append("&token=").append(APIS.getTOKEN());
        for (String key : new String[]{"id", "userId", "read"}) {
            // Extras are read as strings. With an id extra of "42", the URL gains &id=42, and
            // absent keys add nothing.
            if (getIntent().hasExtra(key)) {
                url.append('&').append(key).append('=').append(getIntent().getStringExtra(key));
            }
        }
        return url.toString();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
