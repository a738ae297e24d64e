// Stand-in for the payment SDK's client factory: one client per platform name. The stand-in
// clients hold no purchases and grant none (billing answers "unpaid").
package payment.sdk.client;

import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import payment.sdk.api.billing.BillingCallback;
import payment.sdk.api.billing.model.Sku;

public final class PaymentClients {
    public static class Client {
        public final String platform;

        Client(String platform) {
            this.platform = platform;
        }

        /** The platform's unconsumed purchases: none. */
        public Observable<List<Sku>> queryPurchases() {
            return Observable.just(Collections.emptyList());
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    private PaymentClients() {
    }

    public static Map<String, Client> create(FragmentManager fragmentManager, BillingCallback callback,
            List<String> platforms) {
        Map<String, Client> clients = new LinkedHashMap<>();
        for (String platform : platforms) {
            clients.put(platform, new Client(platform));
        }
        return clients;
    }
}
