/*
 * Declares the Retrofit contract for the app's backend: each method maps to one endpoint path, and
 * Retrofit builds the HTTP request from the annotations on the method and its parameters. Most
 * methods return an RxJava Flowable of HttpResultData wrapping the expected payload, so callers
 * subscribe and then unwrap the result; sendSMS instead returns an Observable, and getUrl3 returns
 * a raw Flowable<Object>. Calls that need a login take the token as an explicit Authorization
 * header argument on each call. Most POSTs carry their parameters in the URL query via @Query or
 * @QueryMap, and only methods marked @FormUrlEncoded send form fields in the body. Every fixed
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path segment the base URL has.
 */
package com.lantebex.silvertesco.api;

import com.lantebex.silvertesco.model.ChannelList;
import com.lantebex.silvertesco.model.FutureDetail;
import com.lantebex.silvertesco.model.HttpResultData;
import com.lantebex.silvertesco.model.business.BalanceDetail;
import com.lantebex.silvertesco.model.business.Buiness;
import com.lantebex.silvertesco.model.business.PositionList;
import com.lantebex.silvertesco.model.home.Banner;
import com.lantebex.silvertesco.model.home.BusinessChance;
import com.lantebex.silvertesco.model.home.BusinessChanceDetail;
import com.lantebex.silvertesco.model.home.BusinessDetail;
import com.lantebex.silvertesco.model.home.ComplexItemEntity;
import com.lantebex.silvertesco.model.home.GoodsDetail;
import com.lantebex.silvertesco.model.home.GoosList;
import com.lantebex.silvertesco.model.home.IntegralDetail;
import com.lantebex.silvertesco.model.home.ProfitDetail;
import com.lantebex.silvertesco.model.home.ProfitRank;
import com.lantebex.silvertesco.model.home.VoucherList;
import com.lantebex.silvertesco.model.login.LoginInfo;
import com.lantebex.silvertesco.model.login.RegisterInfo;
import com.lantebex.silvertesco.model.me.AliPay;
import com.lantebex.silvertesco.model.me.BankCardDetail;
import com.lantebex.silvertesco.model.me.BankCodeBean;
import com.lantebex.silvertesco.model.me.BankInfo;
import com.lantebex.silvertesco.model.me.MessageCenter;
import com.lantebex.silvertesco.model.me.UserInfo;
import com.lantebex.silvertesco.model.me.VersionUpdate;
import com.lantebex.silvertesco.model.me.Voucher;
import com.lantebex.silvertesco.model.me.WXRecharge;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    //--------------login-------------------------
    //1、登录
    @FormUrlEncoded
    @POST("/api/open/user/userLogin")
    Flowable<HttpResultData<LoginInfo>> login(@Field("phone") String phone, @Field("password") String pwd);

    //2、注册
    @FormUrlEncoded
    @POST("/api/open/user/userRegister")
    Flowable<HttpResultData<RegisterInfo>> register(@Field("phone") String phone, @Field("password") String pwd, @Field("smsCode") String code, @Field("invitation_code") String extendCode);

    //3、校验邀请码
    @POST("/api/open/user/checkInvitationCode")
    Flowable<HttpResultData<Object>> checkExtendCode(@Query("invitationCode") String extendCode);

    //4、短信
    @POST("/api/open/sms/send")
    Flowable<HttpResultData<Map<String, String>>> sendCode(@Query("method") String type, @Query("phone") String phone);


    //6、 忘记密码
    @FormUrlEncoded
    @POST("/api/open/user/reset")
    Flowable<HttpResultData<Object>> resetPwd(@Field("phone") String phone, @Field("smsCode") String code, @Field("password") String pwd);

    //6、投资初学者协议
    @POST("/api/open/link/beginnersLink")
    Flowable<HttpResultData<Object>> beginnersLink();

    //7、信息协议
    @POST("/api/open/link/informationLink")
    Flowable<HttpResultData<Object>> informationLink();

    //8、注册协议
    @POST("/api/open/link/userProtocolLink")
    Flowable<HttpResultData<Object>> userProtocolLink();

    @GET
    Flowable<Object> getUrl3(@Url String url);

    /**
     * Posts to a caller-supplied URL with no body and no separate parameters, so any phone number
     * or code has to be encoded into the URL string beforehand. It returns an Observable rather
     * than a Flowable, so unlike the other calls it carries no backpressure handling. Its payload
     * is an untyped Object with no HttpResultData wrapper.
     */
    @POST
    Observable<Object> sendSMS(@Url String url);

    //--------------home-------------------------
    //首页banner
    @POST("/api/open/benner/bannerList")
    Flowable<HttpResultData<List<Banner>>> getBannerList(@Query("bannerType") String bannerType);

    //------------消息板------------------------
    @POST("/api/transaction/profitBroadcast")
    Flowable<HttpResultData<List<ComplexItemEntity>>> getProfitBroadcast(@Header("Authorization") String authorization);

    //------------盈利榜------------------------
    @POST("/api/transaction/profitList")
    Flowable<HttpResultData<List<ProfitRank>>> getProfitRank(@Header("Authorization") String authorization);

    //------------行情------------------------
    //1、涨跌幅
    @POST("/api/transaction/riseAndFall")
    Flowable<HttpResultData<Map<String, String>>> getRiseAndFall(@Header("Authorization") String authorization, @Query("goodsType") int goodsType);

    //2、房间列表
    @POST("/api/open/room/roomList")
    Flowable<HttpResultData<List<ChannelList>>> getChannelList();

    //-----------商品----------------------

    //1、商品信息列表
    @POST("/api/shop/goodsList")
    Flowable<HttpResultData<GoosList>> getGoodsList(@Header("Authorization") String authorization, @Query("pageNum") int currentPage);

    //2、商品详情
    @POST("/api/shop/goodsDetail")
    Flowable<HttpResultData<GoodsDetail>> getGoodsDetail(@Header("Authorization") String authorization, @Query("goodsId") String goodsId);

    //3、兑换商品
    @POST("/api/shop/addOrder")
    Flowable<HttpResultData<Object>> addOrder(@Header("Authorization") String authorization, @QueryMap Map<String, Object> params);

    //4、积分说明
    @POST("/api/open/link/integralRuleLink")
    Flowable<HttpResultData<Object>> integralRuleLink();

    //积分明细(分页)
    @POST("/api/user/integralDetailList")
    Flowable<HttpResultData<IntegralDetail>> getIntegralDetail(@Header("Authorization") String authorization, @Query("memberId") String memberId, @Query("pageNum") int pageNum);

    //5、交易统计页面
    @POST("/api/transaction/transactionStatistics")
    Flowable<HttpResultData<Buiness>> transactionStatistics(@Header("Authorization") String authorization);

    //6、持仓列表
    @POST("/api/transaction/chiCangList")
    Flowable<HttpResultData<List<PositionList>>> getPositionList(@Header("Authorization") String authorization, @Query("memberId") String memberId);

    //------------行情 end------------------------

    //1、首页交易机会
    @POST("/api/article/articleList")
    Flowable<HttpResultData<BusinessChance>> getBusinessChances(@Header("Authorization") String authorization, @Query("pageNum") int pageNum);

    /**
     * Fetches one article by its id and sends memberId alongside it. These are the same articleId
     * and memberId pair that thunbsUp and cancelThunbsUp take, so a screen that shows the detail
     * already holds both values needed to like or unlike it. Both ids are Strings, so a null
     * memberId is simply omitted from the query instead of failing.
     */
    @POST("/api/article/articleDetail")
    Flowable<HttpResultData<BusinessChanceDetail>> getBusinessChancesDetail(@Header("Authorization") String authorization, @Query("articleId") String articleId, @Query("memberId") String memberId);

    //点赞文章
    @POST("/api/article/thumbsUp")
    Flowable<HttpResultData<Object>> thunbsUp(@Header("Authorization") String authorization, @Query("articleId") String articleId, @Query("memberId") String memberId);

    /**
     * Takes exactly the same arguments as thunbsUp and differs only in its path, so toggling a
     * like means choosing between the two methods. Each call is an independent request. If both
     * are subscribed close together, nothing here orders their arrival at the server. The result
     * payload comes back untyped inside HttpResultData<Object>.
     */
    @POST("/api/article/unLike")
    Flowable<HttpResultData<Object>> cancelThunbsUp(@Header("Authorization") String authorization, @Query("articleId") String articleId, @Query("memberId") String memberId);

    /**
     * Here transactionId is a primitive long, as in closePosition and getProfitDetail, whereas
     * articles, goods and bank cards use String ids. A long cannot be null, so the parameter is
     * always sent, and Retrofit writes its decimal form, for example 1234567890123 becomes
     * transactionId=1234567890123. A caller holding the id as a String must parse it first.
     */
    @POST("/api/transaction/transactionDetail")
    Flowable<HttpResultData<BusinessDetail>> getBusinessDetail(@Header("Authorization") String authorization, @Query("transactionId") long transactionId);

    //-----------future------------
    //4、平仓
    @POST("/api/transaction/pingCang")
    Flowable<HttpResultData<Object>> closePosition(@Header("Authorization") String authorization, @Query("transactionId") long transactionId);

    //5、一键平仓
    @POST("/api/transaction/pingCangOnekey")
    Flowable<HttpResultData<Object>> clearAllCang(@Header("Authorization") String authorization, @Query("memberId") String memberId);

    //6、编辑进行中修改
    @POST("/api/transaction/updateTransaction")
    Flowable<HttpResultData<Object>> updateTransaction(@Header("Authorization") String authorization, @QueryMap Map<String, Object> params);

    //1、创建交易
    @POST("/api/transaction/createTransaction")
    Flowable<HttpResultData<Object>> createTransaction(@Header("Authorization") String authorization, @QueryMap Map<String, Object> params);

    //2、期货详情列表
    @POST("/api/transaction/futuresDetailList")
    Flowable<HttpResultData<List<FutureDetail>>> getFuturesDetail(@Header("Authorization") String authorization);


    //------------home end------------------------

    //--------------me activity-------------------------

    //1、获取用户信息
    @POST("/api/user/userDetail")
    Flowable<HttpResultData<UserInfo>> getUserInfo(@Header("Authorization") String authorization, @Query("memberId") String memberId);

    //2、修改用户信息
    @FormUrlEncoded
    @POST("/api/user/editUserDetail")
    Flowable<HttpResultData<Object>> modifyUserInfo(@Header("Authorization") String authorization, @FieldMap Map<String, Object> params);

    //3、银行卡列表
    @POST("/api/user/bankCardList")
    Flowable<HttpResultData<List<BankInfo>>> getBankList(@Header("Authorization") String authorization, @Query("memberId") String memberId);

    //4、查询默认银行卡
    @POST("/api/user/bankCardDefault")
    Flowable<HttpResultData<Object>> getDefaultBankCard(@Header("Authorization") String authorization, @Query("memberId") String memberId);

    //5、设置默认银行卡
    @POST("/api/user/updateBankCard")
    Flowable<HttpResultData<Object>> setDefaultBankCard(@Header("Authorization") String authorization, @Query("id") String cardId, @Query("whetherDefault") boolean flag, @Query("memberId") String memberId);

    //6、删除银行卡
    @POST("/api/user/deleteBankCard")
    Flowable<HttpResultData<Object>> deleteBankCard(@Header("Authorization") String authorization, @Query("bankCardId") String id);

    //7、支付银行编码列表
    @POST("/api/open/pay/bankCodeList")
    Flowable<HttpResultData<List<BankCodeBean>>> bankCodeList(@Header("Authorization") String authorization);

    //8、实名审核
    @POST("/api/user/realNameAuthentication")
    Flowable<HttpResultData<Object>> realNameAuthentication(@Header("Authorization") String authorization, @QueryMap Map<String, Object> params);

    //9、添加银行卡
    @POST("/api/user/saveBankCard")
    Flowable<HttpResultData<Object>> addBankCard(@Header("Authorization") String authorization, @QueryMap Map<String, Object> params);

    //10、银行卡详情
    @POST("/api/user/bankCardDetail")
    Flowable<HttpResultData<BankCardDetail>> getBankCardDetail(@Header("Authorization") String authorization, @Query("bankCardId") String CardId);

    //11、账户明细
    @POST("/api/user/amountDetailList")
    Flowable<HttpResultData<BalanceDetail>> getAmountDetail(@Header("Authorization") String authorization, @Query("eventType") String eventType, @Query("pageNum") String pageNum, @Query("memberId") String memberId);

    /**
     * Calls the same path as getAmountDetail but takes pageNum as an int and adds an eventId query
     * parameter. Retrofit treats the two as unrelated methods, so on the wire the only differences
     * are the extra eventId and the parameter order: eventType, pageNum, eventId, then memberId.
     * eventId is a primitive long and pageNum an int, so both are always sent, even as 0. A null
     * eventType or memberId is dropped from the query. For example, page 1 with eventId 0 sends
     * pageNum=1&eventId=0.
     */
    @POST("/api/user/amountDetailList")
    Flowable<HttpResultData<BalanceDetail>> getAmountDetail2(@Header("Authorization") String authorization, @Query("eventType") String eventType, @Query("pageNum") int pageNum, @Query("eventId") long id, @Query("memberId") String memberId);

    //11、校验旧密码
    @FormUrlEncoded
    @POST("/api/user/checkPassword")
    Flowable<HttpResultData<Object>> checkOldPwd(@Header("Authorization") String authorization, @Field("memberId") String memberId, @Field("oldPassword") String pwd);

    //12、提现
    @FormUrlEncoded
    @POST("/api/user/withdrawals")
    Flowable<HttpResultData<Object>> withdrawals(@Header("Authorization") String authorization, @FieldMap Map<String, Object> params);

    //支付宝支付
    @POST("/api/open/pay/ali")
    Flowable<HttpResultData<AliPay>> aliPay(@QueryMap Map<String, Object> params);

    //微信支付
    @GET("/api/open/pay/weixin")
    Flowable<HttpResultData<WXRecharge>> wxPay(@QueryMap Map<String, Object> params);


    //------消息中心
    @POST("/api/user/messageList")
    Flowable<HttpResultData<MessageCenter>> getMessageList(@Header("Authorization") String authorization, @Query("targetId") String targetId, @Query("pageNum") int currentPage);

    //  已读
    @POST("/api/user/readMessage")
    Flowable<HttpResultData<Object>> readMessage(@Header("Authorization") String authorization, @Query("messageId") String id);

    //  删除
    @POST("/api/user/deleteMessage")
    Flowable<HttpResultData<Object>> deleteMessage(@Header("Authorization") String authorization, @Query("messageId") long id);

    //清空
    @POST("/api/user/emptyMessage")
    Flowable<HttpResultData<Object>> emptyMessage(@Header("Authorization") String authorization, @Query("memberId") String memberId);

    //--------交易完成
    @POST("/api/transaction/profitDetail")
    Flowable<HttpResultData<ProfitDetail>> getProfitDetail(@Header("Authorization") String authorization, @Query("transactionId") long id);

    //--------兑换收益券
    //1、收益券兑换列表
    @POST("/api/shop/voucherList")
    Flowable<HttpResultData<List<VoucherList>>> voucherList(@Header("Authorization") String authorization);

    //2、申购规则
    @POST("/api/open/link/voucherRuleLink")
    Flowable<HttpResultData<Object>> voucherRuleLink();

    //3、兑换券申购
    @POST("/api/shop/exchangeVoucher")
    Flowable<HttpResultData<Object>> exchangeVoucher(@Header("Authorization") String authorization, @QueryMap Map<String, Object> params);

    //4、我的兑换券
    @POST("/api/user/myVouchersList")
    Flowable<HttpResultData<Voucher>> getMyVoucher(@Header("Authorization") String authorization, @Query("memberId") String memberId, @Query("pageNum") int pageNum);

    //5、查询券编码
    @POST("/api/user/getVoucherNumber")
    Flowable<HttpResultData<Object>> getVoucherNumber(@Header("Authorization") String authorization, @Query("voucherId") int vouchertId, @Query("memberId") String memberId);


    //--------交易完成 end
    //-------- 更新版本 --------
    @POST("/api/open/version/update")
    Flowable<HttpResultData<VersionUpdate>> updateVersion();


}
