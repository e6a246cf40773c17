package com.ixbevo.closerange.support;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.function.Predicate;

import io.reactivex.Observable;
import standin.PayApi;
import standin.StandInServer;
import standin.State;

/**
 * Steps of the money tests: posts (with a red envelope) that exist before the test, and reaching
 * a post or its author's page from the square feed.
 */
public final class MoneyFlows {

    private MoneyFlows() {
    }

    /** A post by author, stored as the post area stores them. */
    public static JsonObject seedPost(StandInServer server, State.Account author, String content) {
        return AppFlows.seedPost(server, author, content, post -> {
            post.addProperty("kind", server.state().kinds.get(0).get("id").getAsString());
            post.addProperty("addTime", State.today());
            post.addProperty("anonymousType", 0);
            post.addProperty("isHaveRedEnvelope", 0);
        });
    }

    /** A post by author carrying a red envelope of money in num shares. */
    public static State.RedEnvelope seedRedEnvelopePost(StandInServer server, State.Account author, double money, int num) {
        JsonObject post = seedPost(server, author, "抢红包啦");
        synchronized (server.state()) {
            return PayApi.newRedEnvelope(server.state(), post, money, num);
        }
    }

    /** A share the user grabbed earlier today (call with the state locked). */
    public static void grab(State.RedEnvelope envelope, State.Account user, double money) {
        State.Grab g = new State.Grab();
        g.userId = user.id;
        g.money = money;
        g.createTime = System.currentTimeMillis();
        envelope.grabs.add(g);
        user.balance += money;
    }

    /** The square feed's list once it shows at least one post. */
    public static RecyclerView feed(AppHost host) {
        MainActivity main = host.waitFor(MainActivity.class);
        main.findViewById(R.id.menu_home_square).performClick();
        RecyclerView list = main.findViewById(R.id.home_square_rv_notice);
        host.runUntil(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && list.getChildCount() > 0, 10000);
        return list;
    }

    /** Taps a post of the square feed, newest first (its row, or a view of the row by id). */
    public static void tapPost(AppHost host, int index, int viewId) {
        RecyclerView list = feed(host);
        View row = list.getChildAt(index);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        host.settle(100);
    }

    /** Pulls the list in this refresh layout down with a finger until it refreshes. */
    public static void pullDown(AppHost host, View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 70; y <= 650; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
        host.settle(100);
    }

    /**
     * Plays the payment app and the payment provider: the user pays, the provider tells the
     * server the order is paid, and the app hears "paid".
     */
    @Implements(RxPay.class)
    public static class PaidRxPay {
        public static StandInServer server;

        @Implementation
        protected Observable<Boolean> requestWXpay(String json) {
            String prepayId = JsonParser.parseString(json).getAsJsonObject().get("prepayId").getAsString();
            return pay(o -> o.prepayId.equals(prepayId));
        }

        @Implementation
        protected Observable<Boolean> requestAlipay(String orderInfo) {
            return pay(o -> o.sign.equals(orderInfo));
        }

        private static Observable<Boolean> pay(Predicate<State.Order> which) {
            String outTradeNo;
            synchronized (server.state()) {
                outTradeNo = server.state().orders.stream().filter(which).findFirst().get().outTradeNo;
            }
            PayApi.markPaid(server, outTradeNo);
            return Observable.just(true);
        }
    }
}
