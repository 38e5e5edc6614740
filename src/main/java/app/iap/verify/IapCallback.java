/*
 * Success-or-failure callback that IapHelper hands to IapRequests for asynchronous calls.
 */
package app.iap.verify;

public interface IapCallback<T> {
    void onSuccess(T t);

    void onFailure(Exception exception);
}
