/*
 * Declares the backend calls of the delivery app as a Retrofit interface, so a Retrofit instance
 * can generate an implementation from the annotations. Each relative path resolves against the
 * base URL of the Retrofit instance that creates the implementation. Most POSTs send form-encoded
 * fields, and the GETs put their arguments in the query string. Most calls return an RxJava
 * Observable wrapping a Retrofit Response, so callers can check the HTTP status and body
 * themselves. The directions lookup and the plain Call variant of token generation are the
 * exceptions.
 */
package com.elrotix.fooddeliveryboy.api;

import com.elrotix.fooddeliveryboy.model.changenotificationapiresponse.ChangeNotificationApiResponse;
import com.elrotix.fooddeliveryboy.model.checkorderstatusapiresponse.CheckOrderStatusApiResponse;
import com.elrotix.fooddeliveryboy.model.checksigninresponse.CheckSignInApiReponse;
import com.elrotix.fooddeliveryboy.model.deliveryareasapiresponse.DeliveryAreasApiResponse;
import com.elrotix.fooddeliveryboy.model.earningapiresponse.EarningApiReponse;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.EarningLogHistoryResponse;
import com.elrotix.fooddeliveryboy.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.elrotix.fooddeliveryboy.model.generaldataapiresponse.GeneralDataApiResponse;
import com.elrotix.fooddeliveryboy.model.getaccesstokenresponse.GetAceessTokenResponse;
import com.elrotix.fooddeliveryboy.model.getbalanceapiresponse.GetWithdrawBalanceApiResponse;
import com.elrotix.fooddeliveryboy.model.getlanguagelistresponse.GetLanguageListResponse;
import com.elrotix.fooddeliveryboy.model.languagelabelresponse.LanguageLabelResponse;
import com.elrotix.fooddeliveryboy.model.legalapiresponse.LegalApiResponse;
import com.elrotix.fooddeliveryboy.model.loginhistoryapiresponse.LoginHistoryApiResponse;
import com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse.LoginLogDetail;
import com.elrotix.fooddeliveryboy.model.map_poliline.Result;
import com.elrotix.fooddeliveryboy.model.orderdeliveredapiresponse.OrderDeliveredApiResponse;
import com.elrotix.fooddeliveryboy.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.elrotix.fooddeliveryboy.model.orderlistingapiresponse.OrderListApiReponse;
import com.elrotix.fooddeliveryboy.model.orderstatuschangeapiresponse.OrderStatusChangedApiReponse;
import com.elrotix.fooddeliveryboy.model.pastorderdetailapiresponse.PastOrderDetailApiResponse;
import com.elrotix.fooddeliveryboy.model.pastorderhistoryapiresponse.PastOrderHistory;
import com.elrotix.fooddeliveryboy.model.profileapiresponse.ProfileApiResponse;
import com.elrotix.fooddeliveryboy.model.setavilabiltystatusapiresponse.AvailabiltyStatusApiResponse;
import com.elrotix.fooddeliveryboy.model.signinapiresponse.SignInApiReponse;
import com.elrotix.fooddeliveryboy.model.supportapiresponse.SupportApiReponse;
import com.elrotix.fooddeliveryboy.model.updateprofilephotoapiresponse.UpdateProfilePhotoApiResponse;
import com.elrotix.fooddeliveryboy.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliveryboy.model.withdrahistoryapiresponse.WithDrawHistoryApiResponse;
import com.elrotix.fooddeliveryboy.model.withdrawrequestapiresponse.WithdrawRequestApiReponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final compile-time constants, which lets them
     * serve as annotation arguments below. Each value is the exact wire name of a form field or
     * query parameter, so renaming a value changes the request sent to the server, not just Java
     * code.
     */
    String language_id = "language_id";
    String action = "action";
    String type = "type";
    String code = "code";
    String pin = "pin";
    String password = "password";
    String request_type = "request_type";
    String device_token = "device_token";
    String login_log_id = "login_log_id";
    String availability_status = "availability_status";
    String availability_log_id = "availability_log_id";
    String delivery_boy_id = "delivery_boy_id";
    String month = "month";
    String year = "year";
    String order_id = "order_id";
    String rating = "rating";
    String comment = "comment";
    String feedback = "feedback";
    String user_type = "user_type";
    String user_id = "user_id";
    String page = "page";
    String from_user_id = "from_user_id";
    String to_user_id = "to_user_id";
    String from_user_type = "from_user_type";
    String to_user_type = "to_user_type";
    String device_id = "device_id";
    String device_type = "device_type";
    String device_name = "device_name";
    String login_latitude = "login_latitude";
    String login_longitude = "login_longitude";
    String login_address = "login_address";
    String mobile_country_code = "mobile_country_code";
    String mobile = "mobile";
    String otp = "otp";
    String new_password = "new_password";
    String startDate = "startDate";
    String endDate = "endDate";
    String amount = "amount";
    String email = "email";
    String app_user_id = "app_user_id";
    String date = "date";
    String is_notification_status = "is_notification_status";


    @FormUrlEncoded
    @POST("auth/sign-in")
    Observable<Response<SignInApiReponse>> callSignInApi(@Field(ApiService.request_type) String request_type, @Field(ApiService.pin) String pin, @Field(ApiService.password) String password, @Field(ApiService.type) String type, @Field(ApiService.code) String code, @Field(ApiService.device_id) String device_id, @Field(ApiService.device_token) String device_token, @Field(ApiService.device_type) String device_type, @Field(ApiService.device_name) String device_name, @Field(ApiService.login_latitude) String login_latitude, @Field(ApiService.login_longitude) String login_longitude, @Field(ApiService.login_address) String login_address);

    /**
     * Posts only user_id and emits a GetAceessTokenResponse. Unlike most calls here, it sends no
     * code field.
     */
    @FormUrlEncoded
    @POST("token/generate-token")
    Observable<Response<GetAceessTokenResponse>> callGetAccessToken(@Field(ApiService.user_id) String user_id);

    // Same endpoint as callGetAccessToken, returned as a plain Retrofit Call
    @FormUrlEncoded
    @POST("token/generate-token")
    Call<GetAceessTokenResponse> callGetAccessTokenRetrofit(@Field(ApiService.user_id) String user_id);


    /**
     * Posts type, the mobile number with its country code, and code, with no password or pin. The
     * reply type differs from the one callSignInApi returns.
     */
    @FormUrlEncoded
    @POST("auth/check-sign-in")
    Observable<Response<CheckSignInApiReponse>> callCheckSignInApi(@Field(ApiService.type) String type, @Field(ApiService.mobile_country_code) String mobile_country_code, @Field(ApiService.mobile) String mobile, @Field(ApiService.code) String code);

    /**
     * Takes the delivery boy's id rather than a user_id, and returns the order state for that id
     * as a CheckOrderStatusApiResponse.
     */
    @FormUrlEncoded
    @POST("common/check-delivery-boy-current-order")
    Observable<Response<CheckOrderStatusApiResponse>> callCheckCurrentOrderStatusApi(@Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.code) String code);

    /**
     * Several endpoints with unrelated purposes reuse VerifyOtpApiResponse as their reply type.
     * Changing that model class therefore affects feedback, password, logout, language, review and
     * order-step calls together.
     */
    @FormUrlEncoded
    @POST("common/add-feedback")
    Observable<Response<VerifyOtpApiResponse>> callPostFeedbackApi(@Field(ApiService.user_type) String user_type, @Field(ApiService.user_id) String user_id, @Field(ApiService.feedback) String feedback, @Field(ApiService.code) String code);

    /**
     * Month and year travel as strings and are not parsed or checked on the client. Any formatting
     * the server expects must be applied by the caller.
     */
    @FormUrlEncoded
    @POST("order/login-history")
    Observable<Response<LoginHistoryApiResponse>> callLoginHistoryListApi(@Field(ApiService.month) String month, @Field(ApiService.year) String year, @Field(ApiService.user_id) String user_id, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("order/earning-history")
    Observable<Response<EarningApiReponse>> callEarningHistoryDateApi(@Field(ApiService.month) String month, @Field(ApiService.year) String year, @Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.code) String code);

    /**
     * Filters history by one date string rather than the month and year pair used by the
     * neighbouring history calls.
     */
    @FormUrlEncoded
    @POST("order/order-history")
    Observable<Response<PastOrderHistory>> callPastOrderListApi(@Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.date) String date, @Field(ApiService.code) String code);


    /**
     * Takes a startDate/endDate range plus user_type, whereas callLoginHistoryListApi takes a
     * month and year. callEarningLogHistoryApi below uses the same five-field shape on a different
     * path.
     */
    @FormUrlEncoded
    @POST("order/login-log-details")
    Observable<Response<LoginLogDetail>> callLoginHistoryDetailApi(@Field(ApiService.user_id) String user_id, @Field(ApiService.user_type) String user_type, @Field(ApiService.startDate) String startDate, @Field(ApiService.endDate) String endDate, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("order/earning-log-details")
    Observable<Response<EarningLogHistoryResponse>> callEarningLogHistoryApi(@Field(ApiService.user_id) String user_id, @Field(ApiService.user_type) String user_type, @Field(ApiService.startDate) String startDate, @Field(ApiService.endDate) String endDate, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("order/order-detail")
    Observable<Response<PastOrderDetailApiResponse>> callPastOrderDetailApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.code) String code);

    /**
     * The GET calls put their arguments in the query string. Retrofit leaves out a query parameter
     * whose value is null instead of sending an empty one.
     */
    @GET("common/get-contact-details")
    Observable<Response<SupportApiReponse>> callgetSupportApi(@Query(ApiService.action) String action, @Query(ApiService.code) String code);

    /**
     * The only language call without a code parameter. It sends just action.
     */
    @GET("language/get-languages")
    Observable<Response<GetLanguageListResponse>> callLanguageListApi(@Query(ApiService.action) String action);

    /**
     * Here code and type are query parameters for label lookup, whereas most POSTs carry code as a
     * form field.
     */
    @GET("language/get-language-labels")
    Observable<Response<LanguageLabelResponse>> callLanguageLabelListApi(@Query(ApiService.code) String code, @Query(ApiService.type) String type);

    /**
     * The forgot-password flow spans three calls that share request_type, type,
     * mobile_country_code, mobile and code. This one starts it, callverifyOtpApi adds otp, and
     * callChangePasswordApi adds new_password. Callers are expected to pass matching values across
     * the three.
     */
    @FormUrlEncoded
    @POST("auth/forgot-pass")
    Observable<Response<ForgotPasswordApiReponse>> callForgotPasswordApi(@Field(ApiService.request_type) String request_type, @Field(ApiService.type) String type, @Field(ApiService.mobile_country_code) String mobile_country_code, @Field(ApiService.mobile) String mobile, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("auth/verify-mobile-otp")
    Observable<Response<VerifyOtpApiResponse>> callverifyOtpApi(@Field(ApiService.request_type) String request_type, @Field(ApiService.type) String type, @Field(ApiService.mobile_country_code) String mobile_country_code, @Field(ApiService.mobile) String mobile, @Field(ApiService.otp) String otp, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("auth/update-password")
    Observable<Response<VerifyOtpApiResponse>> callChangePasswordApi(@Field(ApiService.request_type) String request_type, @Field(ApiService.type) String type, @Field(ApiService.new_password) String new_password, @Field(ApiService.mobile_country_code) String mobile_country_code, @Field(ApiService.mobile) String mobile, @Field(ApiService.code) String code);

    /**
     * Posts to the same path as callSetOfflineStatusApi. The only difference is that the offline
     * variant also sends availability_log_id, so the server can tie the status change to an
     * earlier log entry.
     */
    @FormUrlEncoded
    @POST("delivery_boy/set-availability-status")
    Observable<Response<AvailabiltyStatusApiResponse>> callSetOnlineStatusApi(@Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.availability_status) String availability_status, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("delivery_boy/set-availability-status")
    Observable<Response<AvailabiltyStatusApiResponse>> callSetOfflineStatusApi(@Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.availability_status) String availability_status, @Field(ApiService.availability_log_id) String availability_log_id, @Field(ApiService.code) String code);

    /**
     * Logout sends the login log id and the availability status and log id together. A single
     * request therefore carries both the session and the availability state, and callers need
     * those ids saved from earlier responses.
     */
    @FormUrlEncoded
    @POST("auth/logout-user")
    Observable<Response<VerifyOtpApiResponse>> callLogOutApi(@Field(ApiService.type) String type, @Field(ApiService.device_token) String device_token, @Field(ApiService.login_log_id) String login_log_id, @Field(ApiService.user_id) String user_id, @Field(ApiService.availability_status) String availability_status, @Field(ApiService.availability_log_id) String availability_log_id, @Field(ApiService.code) String code);

    /**
     * Returns a LegalApiResponse for the given code, with no user or delivery boy id attached.
     */
    @GET("delivery_boy/get-legal-policy")
    Observable<Response<LegalApiResponse>> callLegalWebViewLinkApi(@Query(ApiService.code) String code);

    /**
     * Posts the user and the new code value. Any local state tied to code must be updated by the
     * caller separately.
     */
    @FormUrlEncoded
    @POST("common/change-default-lng-code")
    Observable<Response<VerifyOtpApiResponse>> callChangeLanguageCodeApi(@Field(ApiService.user_type) String user_type, @Field(ApiService.user_id) String user_id, @Field(ApiService.code) String code);

    /**
     * Reviews of the consumer and of the restaurant send identical eight-field bodies and differ
     * only in the path. The from/to user ids and types must describe the sender and the reviewed
     * party in that order. Rating is sent as a string and is not range-checked here.
     */
    @FormUrlEncoded
    @POST("order/review-consumer")
    Observable<Response<VerifyOtpApiResponse>> callFeedBackToCustomerApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.from_user_id) String from_user_id, @Field(ApiService.to_user_id) String to_user_id, @Field(ApiService.from_user_type) String from_user_type, @Field(ApiService.to_user_type) String to_user_type, @Field(ApiService.rating) String rating, @Field(ApiService.comment) String comment, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("order/review-restaurant")
    Observable<Response<VerifyOtpApiResponse>> callFeedBackToRestaurantApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.from_user_id) String from_user_id, @Field(ApiService.to_user_id) String to_user_id, @Field(ApiService.from_user_type) String from_user_type, @Field(ApiService.to_user_type) String to_user_type, @Field(ApiService.rating) String rating, @Field(ApiService.comment) String comment, @Field(ApiService.code) String code);

    /**
     * Takes no parameters at all, so the response depends only on the server.
     */
    @GET("order/get-additional-cost")
    Observable<Response<GeneralDataApiResponse>> callGeneralDataApi();

    /**
     * Withdraw calls identify the account by type plus user_id rather than delivery_boy_id.
     */
    @FormUrlEncoded
    @POST("withdraw/get-withdraw-balance")
    Observable<Response<GetWithdrawBalanceApiResponse>> callWithDrawBalanceApi(@Field(ApiService.type) String type, @Field(ApiService.user_id) String user_id, @Field(ApiService.code) String code);


    /**
     * Like the other month-based histories, month and year are plain strings.
     */
    @FormUrlEncoded
    @POST("withdraw/withdraw-history")
    Observable<Response<WithDrawHistoryApiResponse>> callWithDrawHistoryApi(@Field(ApiService.type) String type, @Field(ApiService.user_id) String user_id, @Field(ApiService.month) String month, @Field(ApiService.year) String year, @Field(ApiService.code) String code);

    /**
     * Amount is passed as a String, so no numeric conversion or rounding happens on the client.
     * Any formatting of the value is up to the caller.
     */
    @FormUrlEncoded
    @POST("withdraw/withdraw-request")
    Observable<Response<WithdrawRequestApiReponse>> callWithdrawRequestApi(@Field(ApiService.type) String type, @Field(ApiService.user_id) String user_id, @Field(ApiService.amount) String amount, @Field(ApiService.code) String code);

    /**
     * Returns the delivery areas for the given delivery boy id as a DeliveryAreasApiResponse.
     */
    @GET("delivery_boy/get-delivery-area")
    Observable<Response<DeliveryAreasApiResponse>> callDeliveryAreasApi(@Query(ApiService.delivery_boy_id) String delivery_boy_id, @Query(ApiService.code) String code);

    /**
     * Fetches the delivery boy's order list, identified by delivery_boy_id and code.
     */
    @GET("delivery_boy/get-deliveryboy-order-list")
    Observable<Response<OrderListApiReponse>> callOrderListingApi(@Query(ApiService.delivery_boy_id) String delivery_boy_id, @Query(ApiService.code) String code);

    /**
     * Accept and reject post the same three fields to different paths and share one reply type.
     * Only the path decides the outcome.
     */
    @FormUrlEncoded
    @POST("delivery_boy/delivery-boy-accept")
    Observable<Response<VerifyOtpApiResponse>> callOrderAcceptApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("delivery_boy/delivery-boy-reject")
    Observable<Response<VerifyOtpApiResponse>> callOrderRejectApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.code) String code);

    /**
     * The order-progress calls post only order_id and code and do not send who performs the step.
     * The paths are split between the restaurant and delivery_boy prefixes, and the pickup and
     * delivered replies use their own models rather than VerifyOtpApiResponse.
     */
    @FormUrlEncoded
    @POST("restaurant/pickedup-order")
    Observable<Response<OrderStatusChangedApiReponse>> callOrderPickUpApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("delivery_boy/arrive-at-destination")
    Observable<Response<VerifyOtpApiResponse>> callOrderArrivedDestinationApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("restaurant/delivered-order")
    Observable<Response<OrderDeliveredApiResponse>> callOrderDeliveredApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.code) String code);

    @FormUrlEncoded
    @POST("restaurant/arrive-at-restaurant")
    Observable<Response<VerifyOtpApiResponse>> callOrderArrivedAtRestauarntApi(@Field(ApiService.order_id) String order_id, @Field(ApiService.code) String code);

    /**
     * Unlike the past-order detail POST, this GET also passes delivery_boy_id in the query.
     */
    @GET("order/get-order-details")
    Observable<Response<OrderDetailApiReponse>> callOrderDetailApi(@Query(ApiService.order_id) String order_id, @Query(ApiService.code) String code, @Query(ApiService.delivery_boy_id) String delivery_boy_id);


    @Multipart
    @POST("account/update-profile-photo")
    Observable<Response<UpdateProfilePhotoApiResponse>> callUpdateProfilePhoto(@Part(ApiService.user_id) RequestBody user_id, @Part(ApiService.type) RequestBody type, @Part(ApiService.code) RequestBody code, @Part MultipartBody.Part photo);

    /**
     * The profile is read by GET with user_id, type and code in the query, while the photo update
     * above uses multipart.
     */
    @GET("account/get-profile")
    Observable<Response<ProfileApiResponse>> callProfileDataApi(@Query(ApiService.user_id) String user_id, @Query(ApiService.type) String type, @Query(ApiService.code) String code);

    /**
     * Returns a Single of Result without a Response wrapper. With Retrofit's RxJava2 adapter, a
     * non-2xx status then arrives as an HttpException in onError rather than as a value. The path
     * is relative like the others, so it resolves against whatever base URL the creating Retrofit
     * instance was given. Parameter names are literal strings here, not the constants above.
     */
    @GET("maps/api/directions/json")
    Single<Result> getDirections(@Query("mode") String mode,
                                 @Query("transit_routing_preference") String transitRoutingPreference,
                                 @Query("origin") String origin,
                                 @Query("destination") String destination,
                                 @Query("key") String key);

    /**
     * Posts the desired notification flag as is_notification_status, together with delivery_boy_id
     * and code, and returns a ChangeNotificationApiResponse.
     */
    @FormUrlEncoded
    @POST("delivery_boy/get-notification-status")
    Observable<Response<ChangeNotificationApiResponse>> callChangeNotificationStatusApi(@Field(ApiService.delivery_boy_id) String delivery_boy_id, @Field(ApiService.is_notification_status) String is_notification_status, @Field(ApiService.code) String code);

}
