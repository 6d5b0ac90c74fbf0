package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.lanrator.utils.HttpUtil;
import cn.com.lanrator.utils.ThreadPoolManager;
import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.Response;

/**
 * Base of the client's screens: onCreate lays out the screen through the subclass (loadViewLayout,
 * findViewById, setListener, processLogic); getDataFromServer posts a request to the meeting API
 * (HttpUtil) off the main thread and hands what its parser made of the answer to the callback.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface DataCallback<T> {
        void processData(T result, boolean success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        loadViewLayout();
        findViewById();
        setListener();
        processLogic();
    }

    protected abstract void loadViewLayout();

    protected abstract void findViewById();

    protected abstract void setListener();

    protected abstract void processLogic();

    /** the callback gets the parsed answer; a failed request only shows a toast */
    @SuppressWarnings("unchecked")
    protected <T> void getDataFromServer(final Request request, final DataCallback<T> callback) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final Response response = new Response();
                HttpUtil.submitPostData(request, response, "UTF-8");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        if (response.status == 200 && response.result != null) {
                            callback.processData((T) response.result, true);
                        } else {
                            Toast.makeText(BaseActivity.this, R.string.imm_login_error_internet, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
