package com.zenlerex.appuiframe.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerex.appuiframe.http.ApiException;
import com.zenlerex.appuiframe.http.ApiManager;
import com.zenlerex.appuiframe.model.User;
import com.zenlerex.baselibrary.database.NoSQL;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.HttpException;

/**
 * Sign-in, sign-up and password reset against the user API. The last account that signed in,
 * signed up or reset its password is kept, with its session token, in the default NoSQL store.
 * A refusal from the server arrives as an ApiException with the server's code and message.
 */
public class UserModule {
    private static final String KEY_USERNAME = "user.username";
    private static final String KEY_PASSWORD = "user.password";
    private static final String KEY_TOKEN = "user.token";

    public UserModule(Context context) {
    }

    /**
     * The stored last user; fields are empty, never null, when nobody has signed in yet.
     */
    public static User getUser() {
        User user = new User();
        user.username = NoSQL.db().get(KEY_USERNAME, "");
        user.password = NoSQL.db().get(KEY_PASSWORD, "");
        user.sessionToken = getToken();
        return user;
    }

    /**
     * Session token of the stored user, empty when there is none.
     */
    public static String getToken() {
        return NoSQL.db().get(KEY_TOKEN, "");
    }

    public Observable<User> singin(String account, String pwd) {
        return ApiManager.getInstance().getBmobUserApi().login(account, pwd)
                .onErrorResumeNext((Throwable t) -> apiError(t))
                .map(user -> save(account, pwd, user));
    }

    /**
     * Asks the server to send a verify code to the account, a phone number or an email address.
     */
    public Observable<String> sendVerifyCode(String account) {
        Map<String, String> body = new HashMap<>();
        body.put(account.contains("@") ? "email" : "mobilePhoneNumber", account);
        return ApiManager.getInstance().getBmobUserApi().requestSmsCode(body)
                .onErrorResumeNext((Throwable t) -> apiError(t));
    }

    public Observable<User> signUp(String account, String verifyCode, String pwd) {
        Map<String, String> body = new HashMap<>();
        body.put("username", account);
        body.put("password", pwd);
        body.put("smsCode", verifyCode);
        return ApiManager.getInstance().getBmobUserApi().signUp(body)
                .onErrorResumeNext((Throwable t) -> apiError(t))
                .map(user -> save(account, pwd, user));
    }

    /**
     * A reset ends the stored session, so the next sign-in starts a new one.
     */
    public Observable<String> resetPwd(String account, String verifyCode, String pwd) {
        Map<String, String> body = new HashMap<>();
        body.put("username", account);
        body.put("password", pwd);
        return ApiManager.getInstance().getBmobUserApi().resetPwd(verifyCode, body)
                .onErrorResumeNext((Throwable t) -> apiError(t))
                .map(result -> {
                    save(account, pwd, new User());
                    return result;
                });
    }

    /**
     * Turns an HTTP error whose body carries {"code", "error"} into an ApiException.
     */
    private static <T> Observable<T> apiError(Throwable t) {
        if (t instanceof HttpException && ((HttpException) t).response().errorBody() != null) {
            try {
                JsonObject body = new Gson().fromJson(((HttpException) t).response().errorBody().string(), JsonObject.class);
                return Observable.error(new ApiException(body.get("code").getAsInt(), body.get("error").getAsString()));
            } catch (Exception e) {
                return Observable.error(t);
            }
        }
        return Observable.error(t);
    }

    private static User save(String account, String pwd, User user) {
        NoSQL.db().set(KEY_USERNAME, account);
        NoSQL.db().set(KEY_PASSWORD, pwd);
        NoSQL.db().set(KEY_TOKEN, user.sessionToken == null ? "" : user.sessionToken);
        user.username = account;
        user.password = pwd;
        return user;
    }
}
