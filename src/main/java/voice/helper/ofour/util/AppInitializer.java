package voice.helper.ofour.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;

import voice.helper.ofour.App;
import voice.helper.ofour.R;

/**
 * Sets up the HTTP layer that the RxHttp calls use. Relative urls such as "api/getPolicy" go to the
 * backend named by the backend_url setting.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(App app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttpPlugins.init(client);
        RxHttpPlugins.setBaseUrl(app.getString(R.string.backend_url));
    }
}
