/*
 * Finds a product by code in the list fetched through ApiClient with BuyPrefs.getProduct() as the
 * request. Primaries are searched before discounts, so a code in both returns the primary entry.
 * No match, or any failure during the request or the search, returns null.
 */
package app.util;

import com.obmeren.kbean.ProductInfo;
import com.obmeren.kbean.ProductListResponseData;

import app.api.ApiClient;
import app.prefs.BuyPrefs;

import java.util.List;

public class ProductLookup {
    public static ProductInfo findProductByCode(String productCode) {
        try {
            ProductListResponseData responseData = ApiClient.client.request(BuyPrefs.getProduct(),
                    ProductListResponseData.class);
            List<ProductInfo> productInfoList = responseData.getPrimaries();

            for (int i = 0; i < productInfoList.size(); i++) {
                if (productInfoList.get(i).getCode().equals(productCode)) {
                    return productInfoList.get(i);
                }
            }

            productInfoList = responseData.getDiscounts();
            for (int i = 0; i < productInfoList.size(); i++) {
                if (productInfoList.get(i).getCode().equals(productCode)) {
                    return productInfoList.get(i);
                }
            }

            return null;
        } catch (Throwable e) {
            return null;
        }
    }
}
