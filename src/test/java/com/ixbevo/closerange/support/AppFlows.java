package com.ixbevo.closerange.support;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;

import standin.AccountApi;
import standin.StandInServer;
import standin.State;

import java.util.function.Consumer;

/**
 * Steps that many tests share: a user who registered earlier, and logging in as a person does.
 */
public final class AppFlows {

    private AppFlows() {
    }

    /** An account that exists on the server before the test, as if registered earlier. */
    public static State.Account seedAccount(StandInServer server, String phone, String pwd, String nickName) {
        synchronized (server.state()) {
            State.Account account = AccountApi.newAccount(server.state(), phone, 0);
            account.pwd = pwd;
            account.nickName = nickName;
            return account;
        }
    }

    /**
     * A post stored on the server as if its author had placed it earlier: id, author, text, no
     * photos, not deleted, created now; extras sets the area's own fields before the post is
     * stored. Returns the stored post.
     */
    public static JsonObject seedPost(StandInServer server, State.Account author, String content, Consumer<JsonObject> extras) {
        synchronized (server.state()) {
            JsonObject post = new JsonObject();
            post.addProperty("id", server.state().newId());
            post.addProperty("userId", author.id);
            post.addProperty("content", content);
            post.add("pics", new JsonArray());
            post.addProperty("isDel", 0);
            post.addProperty("createTime", System.currentTimeMillis());
            extras.accept(post);
            server.state().posts.add(post);
            return post;
        }
    }

    /** Types text into the view with this id on the top screen. */
    public static void type(AppHost host, int id, String text) {
        EditText edit = host.top().findViewById(id);
        edit.setText(text);
    }

    /** Taps the view with this id on the top screen. */
    public static void tap(AppHost host, int id) {
        View view = host.top().findViewById(id);
        view.performClick();
        host.settle(100);
    }

    /** From the main screen: Me tab, a tap opens the login page, phone and password, log in. */
    public static void loginThroughUi(AppHost host, String phone, String pwd) {
        MainActivity main = host.waitFor(MainActivity.class);
        main.findViewById(R.id.menu_home_me).performClick();
        host.settle(200);
        main.findViewById(R.id.me_center_icon_hiv).performClick();
        host.waitFor(LoginActivity.class);
        type(host, R.id.me_login_et_userId, phone);
        type(host, R.id.me_login_et_psd, pwd);
        tap(host, R.id.me_login_btn_login);
        host.waitFor(MainActivity.class);
    }
}
