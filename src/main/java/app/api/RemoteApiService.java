/*
 * Declares the client's whole HTTP surface as a Retrofit interface. Each abstract method maps to
 * one POST against a path relative to the base URL, and Retrofit generates the implementation that
 * turns the annotated arguments into a request and parses the response body into the declared
 * bean. Arguments marked @Query are appended to the URL, arguments marked @Field go into a
 * form-encoded body, and a @Body argument is serialized whole by the converter the Retrofit
 * instance was built with; that is why every method carrying @Field also carries @FormUrlEncoded.
 * Each call returns an RxJava Observable, so nothing is sent until it is subscribed. Several paths
 * are declared more than once, either to read the same endpoint into different beans or to leave a
 * parameter such as id out entirely, so the signature chosen alone decides what goes on the wire
 * and how the reply is parsed.
 */
package app.api;

import app.common.core.model.response.ReceivePointOrderBean;

import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.business.course.bean.AllCourseRvBean;
import com.example.agoldenkey.business.course.bean.BuySubjectBean;
import com.example.agoldenkey.business.course.bean.CourseInfoBean;
import com.example.agoldenkey.business.course.bean.CoursePeriodInfoRvBean;
import com.example.agoldenkey.business.course.bean.DoEnrollSubjectBean;
import com.example.agoldenkey.business.course.bean.GetAgentNum;
import com.example.agoldenkey.business.course.bean.OfflinePayBean;
import com.example.agoldenkey.business.course.bean.RecentlyRvBean;
import com.example.agoldenkey.business.course.bean.SelectCourseBean;
import com.example.agoldenkey.business.course.bean.WorkerEnrollBean;
import com.example.agoldenkey.business.home.bean.DesinyCommentBean;
import com.example.agoldenkey.business.home.bean.DesinyHistoryBean;
import com.example.agoldenkey.business.home.bean.DesinyTotayBean;
import com.example.agoldenkey.business.home.bean.HomeDataBean;
import com.example.agoldenkey.business.home.bean.LoginBean;
import com.example.agoldenkey.business.home.bean.NoticeListDataBean;
import com.example.agoldenkey.business.home.bean.OutStandingDetailsContentBean;
import com.example.agoldenkey.business.home.bean.OutstandingProjectBean;
import com.example.agoldenkey.business.home.bean.ShareAppBean;
import com.example.agoldenkey.business.home.bean.ShareBean;
import com.example.agoldenkey.business.home.bean.SigninBean;
import com.example.agoldenkey.business.home.bean.SignlogBean;
import com.example.agoldenkey.business.mine.bean.ApplyCashOutBean;
import com.example.agoldenkey.business.mine.bean.ApplyOrderrefundBean;
import com.example.agoldenkey.business.mine.bean.ApplySalongBean;
import com.example.agoldenkey.business.mine.bean.ArticleCategory;
import com.example.agoldenkey.business.mine.bean.ArticleDetailsBean;
import com.example.agoldenkey.business.mine.bean.ArticleDetailsFildsBean;
import com.example.agoldenkey.business.mine.bean.CancelOrderBean;
import com.example.agoldenkey.business.mine.bean.ClassList;
import com.example.agoldenkey.business.mine.bean.ClientInfoRvBean;
import com.example.agoldenkey.business.mine.bean.CommodityInfoBean;
import com.example.agoldenkey.business.mine.bean.CommonBean;
import com.example.agoldenkey.business.mine.bean.CommonDataBean;
import com.example.agoldenkey.business.mine.bean.CreateOrderSendBean;
import com.example.agoldenkey.business.mine.bean.CreatePointOrder;
import com.example.agoldenkey.business.mine.bean.CustomerServiceDataBean;
import com.example.agoldenkey.business.mine.bean.DelShopCardBean;
import com.example.agoldenkey.business.mine.bean.ExpensecalendarRvBean;
import com.example.agoldenkey.business.mine.bean.ForgetPassword;
import com.example.agoldenkey.business.mine.bean.ImmediatelyBean;
import com.example.agoldenkey.business.mine.bean.InTegralOrderIndoBean;
import com.example.agoldenkey.business.mine.bean.IntegralConIntegralRvBean;
import com.example.agoldenkey.business.mine.bean.IntegralShopRvBean;
import com.example.agoldenkey.business.mine.bean.MIneFaqBean;
import com.example.agoldenkey.business.mine.bean.MarkMessageReadAllBean;
import com.example.agoldenkey.business.mine.bean.MarkisReadBean;
import com.example.agoldenkey.business.mine.bean.MessageBean;
import com.example.agoldenkey.business.mine.bean.MessageDelBean;
import com.example.agoldenkey.business.mine.bean.MineArticleRvBean;
import com.example.agoldenkey.business.mine.bean.MineClientRvBean;
import com.example.agoldenkey.business.mine.bean.MineCouFraRvBean;
import com.example.agoldenkey.business.mine.bean.MineIssueSalongRvBean;
import com.example.agoldenkey.business.mine.bean.MineOrderRvBean;
import com.example.agoldenkey.business.mine.bean.MineReceivAdressRvBean;
import com.example.agoldenkey.business.mine.bean.MineSinginRvBean;
import com.example.agoldenkey.business.mine.bean.MineTeamHeaderBean;
import com.example.agoldenkey.business.mine.bean.MineTeamRvBean;
import com.example.agoldenkey.business.mine.bean.MineVipBean;
import com.example.agoldenkey.business.mine.bean.MineVolunteerRvBean;
import com.example.agoldenkey.business.mine.bean.MyCustomerStageListBean;
import com.example.agoldenkey.business.mine.bean.MyCustomerSubjectListBean;
import com.example.agoldenkey.business.mine.bean.MyPointListBean;
import com.example.agoldenkey.business.mine.bean.MyShopIncomeListBean;
import com.example.agoldenkey.business.mine.bean.MyShopIncomeSummaryBean;
import com.example.agoldenkey.business.mine.bean.MySubjectBean;
import com.example.agoldenkey.business.mine.bean.MySubjectIncomeList;
import com.example.agoldenkey.business.mine.bean.MySubjectIncomeSummaryBean;
import com.example.agoldenkey.business.mine.bean.MyTeamMemberDetaiListBean;
import com.example.agoldenkey.business.mine.bean.NormalBean;
import com.example.agoldenkey.business.mine.bean.OkOrNoBean;
import com.example.agoldenkey.business.mine.bean.OperationSuccessorNoBean;
import com.example.agoldenkey.business.mine.bean.PayAliOrderBean;
import com.example.agoldenkey.business.mine.bean.PayPotinBean;
import com.example.agoldenkey.business.mine.bean.PayWeCatOrderBean;
import com.example.agoldenkey.business.mine.bean.PointGoodsList;
import com.example.agoldenkey.business.mine.bean.PointSkuDatabena;
import com.example.agoldenkey.business.mine.bean.QiNiuTokenBean;
import com.example.agoldenkey.business.mine.bean.RecommendSalonListBean;
import com.example.agoldenkey.business.mine.bean.RegisterBean;
import com.example.agoldenkey.business.mine.bean.RequestSuccessBean;
import com.example.agoldenkey.business.mine.bean.RoleList;
import com.example.agoldenkey.business.mine.bean.SalonDetaiBeanl;
import com.example.agoldenkey.business.mine.bean.SendSmsNumBean;
import com.example.agoldenkey.business.mine.bean.ShalongRvBean;
import com.example.agoldenkey.business.mine.bean.ShopCartGoodsListBean;
import com.example.agoldenkey.business.mine.bean.ShopCartListBean;
import com.example.agoldenkey.business.mine.bean.SinginFormRvBean;
import com.example.agoldenkey.business.mine.bean.StageSignBean;
import com.example.agoldenkey.business.mine.bean.StartImageBean;
import com.example.agoldenkey.business.mine.bean.SubmitAngleBean;
import com.example.agoldenkey.business.mine.bean.SubmitMyAarticleBean;
import com.example.agoldenkey.business.mine.bean.SuccessOrFailureArrBean;
import com.example.agoldenkey.business.mine.bean.TeacherListBean;
import com.example.agoldenkey.business.mine.bean.TeamExpenseCalendarBean;
import com.example.agoldenkey.business.mine.bean.TteamemberDetailHeadBean;
import com.example.agoldenkey.business.mine.bean.TxRecordBean;
import com.example.agoldenkey.business.mine.bean.UpDataShopCartRequestBean;
import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.example.agoldenkey.business.mine.bean.VolunteerPosition;
import com.example.agoldenkey.business.recommend.bean.AddArtGoodBean;
import com.example.agoldenkey.business.recommend.bean.AddCommentBean;
import com.example.agoldenkey.business.recommend.bean.ArticleContentBean;
import com.example.agoldenkey.business.recommend.bean.AudioContentBean;
import com.example.agoldenkey.business.recommend.bean.RecomComRvBean;
import com.example.agoldenkey.business.recommend.bean.RecommendListRvBean;
import com.example.agoldenkey.business.recommend.bean.VideosContextBean;
import com.example.agoldenkey.business.shop.bean.AddShopCardRequest;
import com.example.agoldenkey.business.shop.bean.CreateOrderBean;
import com.example.agoldenkey.business.shop.bean.GoodslistBean;
import com.example.agoldenkey.business.shop.bean.OrderInfo;
import com.example.agoldenkey.business.shop.bean.SearchkKeywordBean;
import com.example.agoldenkey.business.shop.bean.ShopContentBean;
import com.example.agoldenkey.business.shop.bean.ShopHomeBean;
import com.example.agoldenkey.business.shop.bean.SkuDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description : 对应server端的接口
 */

public interface RemoteApiService {
    //100--登陆页面一-----登陆成功
    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> loginWithPassword(
            @Query("mobile") String mobile,
            @Field("password") String password
    );
    //===============================================100--登陆页面一-----code查到
    @POST("wx_bind_mobile")
    Observable<LoginBean> bindWeChatMobile(
            @Query("form") String form,
            @Query("openid") String openid,
            @Query("unionid") String unionid,
            @Query("mobile") String mobile,
            @Query("sms_code") String smsCode

    );
    @POST("code_login")
    Observable<LoginBean> loginWithCode(
            @Query("mobile") String mobile,
            @Query("sms_code") String smsCode
    );
    //===============================================100--登陆页面一-----code没查到
    @POST("wx_login")
    Observable<LoginBean> loginWithWeChat(
            @Query("form") String form,
            @Query("openid") String openid,
            @Query("unionid") String unionid
    );
    @FormUrlEncoded
    @POST("register")
    Observable<RegisterBean> registerAccount(
            @Query("mobile") String mobile,
            @Query("sms_code") String smsCode,
            @Query("user_num") String userNum,
            @Query("name") String name,
            @Field("id_card") String idCard,
            @Field("password") String password,
            @Field("re_password") String rePassword
    );
    //---------------------------------------------------忘记密码
    @FormUrlEncoded
    @POST("reset_forget_password")
    Observable<ForgetPassword> resetForgetPassword(
            @Query("mobile") String mobile,
            @Query("sms_code") String smsCode,
            @Field("password") String password,
            @Field("confirm_password") String confirmPassword
    );
    //=================================================验证码
    @POST("send_sms")
    Observable<SendSmsNumBean> sendSms(
            @Query("mobile") String mobile
    );

    @POST("faq")
    //--------------------------------帮助反馈
    Observable<MIneFaqBean> getFaq();
    /**
     * Argument-free POST whose reply is parsed into TeacherListBean.
     */
    @POST("master_list")
    Observable<TeacherListBean> getMasterList();

    /**
     * Paging here uses page and limit as ints, while most list calls below use page_index and
     * page_size. Both ints are always sent, but a null keyword is dropped. For example, keyword
     * null, page 1 and limit 10 produce subject_stage_list?page=1&limit=10.
     */
    @POST("subject_stage_list")
    //--------------------------------课程列表中
    Observable<ClassList> getSubjectStageList(
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * The where filter is a single opaque String, passed through unchanged apart from URL
     * encoding. Retrofit reads the full generic return type from this declaration, so
     * AllCourseRvBean as the type argument of BaseResponseBean is what the converter decodes into.
     */
    @POST("all_subject_list")
    //=====================================N0:3 课程页面中课程列表
    Observable<BaseResponseBean<AllCourseRvBean>> getAllSubjectList(
            @Query("where") String where
    );
    /**
     * subject_stage_id is a primitive int, so it is always present. A caller passing 0 still sends
     * subject_stage_id=0 rather than omitting the parameter.
     */
    @POST("subject_stage_detail")
    //----------------------------------课程介绍中点击第几期分享课以及顶部图片之类
    Observable<CoursePeriodInfoRvBean> getSubjectStageDetail(
            @Query("subject_stage_id") int subjectStageId
    );
    /**
     * Unlike most paged calls, page_index and page_size are Strings here, so a null value drops
     * that parameter instead of failing. For example, type "1", page_index "1" and page_size null
     * send only type and page_index.
     */
    @POST("project_list")
    Observable<BaseResponseBean<OutstandingProjectBean>> getProjectList(
            @Query("type") String type,
            @Query("page_index") String pageIndex,
            @Query("page_size") String pageSize
    );
    /**
     * Takes a single int id, which is always sent; the reply is read into
     * OutStandingDetailsContentBean.
     */
    @POST("project_detail")
    Observable<OutStandingDetailsContentBean> getProjectDetail(
            @Query("id") int id
    );
    /**
     * Both name and mobile travel in the query string. Either one being null removes it from the
     * URL, so the server sees that field as missing.
     */
    @POST("submit_angle_apply")
    Observable<SubmitAngleBean> submitAngleApply(
            @Query("name") String name,
                 @Query("mobile") String mobile
    );

    /**
     * Looks up one record by user_id. The customer subject, stage and goods-order calls further
     * down use the same int user_id query name.
     */
    @POST("customer_info")
    Observable<ClientInfoRvBean> getCustomerInfo(
            @Query("user_id") int  userId
    );
    /**
     * Only a keyword filter is sent. Passing null drops it, so the request then goes out with no
     * parameters at all.
     */
    @POST("my_customer_list")
    Observable<MineClientRvBean> getMyCustomerList(
            @Query("keyword") String keyword
    );
    /**
     * Needs both subject_id and stage_id, the same pair of names that submitStageSign sends. Both
     * are ints and therefore always present.
     */
    @POST("subject_sign_detail")
    Observable<SinginFormRvBean> getSubjectSignDetail(
            @Query("subject_id") int subjectId,
            @Query("stage_id") int stageId
    );
    /**
     * The blank line between the annotation and the signature does not detach the annotation. The
     * call has no parameters.
     */
    @POST("customer_service")

    Observable<CustomerServiceDataBean> getCustomerService();
    /**
     * Declares the same common path as getCommonData further down. Retrofit sends an identical
     * request for both, and whichever method is called decides whether the reply is parsed into
     * CommonBean or into CommonDataBean.
     */
    @POST("common")
    Observable<CommonBean> getCommonInfo();

    //---------------------------------课程介绍二中 分享课信息
    @POST("subject_detail")
    Observable<CourseInfoBean> getSubjectDetail(
            @Query("id") int subjectId
    );
    /**
     * Keyed by subject_id, while the enrollment call right after it is keyed by subject_stage_id.
     * The two ids are sent under different query names.
     */
    @POST("buy_subject_index")
    Observable<BuySubjectBean> getBuySubjectIndex(
            @Query("subject_id") int subjectId
    );
    /**
     * Despite the get prefix this is a POST, like every method in the interface. Only
     * subject_stage_id goes in the query, and the reply is parsed into SelectCourseBean.
     */
    @POST("enroll_subject")
    Observable<SelectCourseBean> getEnrollSubject(
            @Query("subject_stage_id") int subjectStageId
    );
    //-----------------------------------计划签字连接
    @FormUrlEncoded
    @POST("stage_sign")
    Observable<StageSignBean> submitStageSign(
            @Query("stage_id") int stageId,
            @Query("subject_id") int subjectId,
            @Field("face_image_list[]") List<String> face_image_list
    );
    /**
     * Sends only user_id. The result is wrapped in BaseResponseBean with MyCustomerSubjectListBean
     * as its type argument.
     */
    @POST("my_customer_subject_list")
    Observable<BaseResponseBean<MyCustomerSubjectListBean>> getCustomerSubjects(
            @Query("user_id") int userId
    );
    /**
     * Same shape as getCustomerSubjects but against the stage list path, decoding into
     * MyCustomerStageListBean inside the wrapper.
     */
    @POST("my_customer_stage_list")
    Observable<BaseResponseBean<MyCustomerStageListBean>> getCustomerStages(
            @Query("user_id") int userId
    );
    /**
     * Takes page_size before page_index, unlike the calls that put page_index first. All three
     * arguments are int, so a call site that swaps them still compiles and sends the wrong values.
     * For example, a correct call is (7, 20, 1) for 20 items of page 1, while (7, 1, 20) asks for
     * one item of page 20.
     */
    @POST("my_customer_goods_order_list")
    Observable<BaseResponseBean<TeamExpenseCalendarBean>> getCustomerGoodsOrderList(
            @Query("user_id") int userId,
            @Query("page_size") int pageSize,
            @Query("page_index") int pageIndex
    );
    /**
     * Two methods target my_team_member_head, and both decode into MineTeamHeaderBean. This one
     * sends no parameters; the next one adds user_id.
     */
    @POST("my_team_member_head")
    Observable<MineTeamHeaderBean> getMyTeamMemberHead();
    /**
     * Overload of the head call with the same path and reply type. The only difference on the wire
     * is the user_id query parameter.
     */
    @POST("my_team_member_head")
    Observable<MineTeamHeaderBean> getTeamMemberHead(
            @Query("user_id") int userId
    );
    /**
     * Sends a single int user_id; the reply is decoded into TteamemberDetailHeadBean.
     */
    @POST("my_team_member_detail_head")
    Observable<TteamemberDetailHeadBean> getTeamMemberDetailHead(
            @Query("user_id") int userId
    );
    /**
     * Paged records for one user_id. As in getCustomerGoodsOrderList, page_size comes before
     * page_index in the signature.
     */
    @POST("my_team_member_account_record")
    Observable<BaseResponseBean<ExpensecalendarRvBean>> getTeamMemberAccountRecords(
            @Query("user_id") int userId,
            @Query("page_size") int pageSize,
            @Query("page_index") int pageIndex
    );
    /**
     * Has the same three-int signature as getTeamMemberAccountRecords but a different path, so the
     * two are easy to swap at a call site. Only the path and the wrapped bean type,
     * MyTeamMemberDetaiListBean instead of ExpensecalendarRvBean, differ.
     */
    @POST("my_team_member_detail_list")
    Observable<BaseResponseBean<MyTeamMemberDetaiListBean>> getTeamMemberDetailOverview(
            @Query("user_id") int userId,
            @Query("page_size") int pageSize,
            @Query("page_index") int pageIndex
    );
    /**
     * Retrofit expands each array into one query pair per element. For example, subjectStage
     * {"a","b"} becomes subject_stage[]=a&subject_stage[]=b. An empty or null array adds nothing,
     * and a null keyword is dropped the same way.
     */
    @POST("my_team_member_detail")
    Observable<BaseResponseBean<MineTeamRvBean>> getMyTeamMemberDetail(
            @Query("user_id") int userId,
            @Query("page_size") int pageSize,
            @Query("page_index") int pageIndex,
            @Query("keyword") String keyword,
            @Query("subject_stage[]") String[] subjectStage,
            @Query("user_type[]") String[] userType
    );
    /**
     * Same path and filters as getMyTeamMemberDetail minus user_id. Leaving the parameter out of
     * the signature is the only way to send no user_id, because a primitive int argument is always
     * written to the query.
     */
    @POST("my_team_member_detail")
    Observable<BaseResponseBean<MineTeamRvBean>> getMyTeamMemberDetailByKeyword(
            @Query("page_size") int pageSize,
            @Query("page_index") int pageIndex,
            @Query("keyword") String keyword,
            @Query("subject_stage[]") String[] subjectStage,
            @Query("user_type[]") String[] userType
    );
    /**
     * No-argument call; the reply is decoded into MineCouFraRvBean.
     */
    @POST("my_stage_list")
    Observable<MineCouFraRvBean> getMyStageList();
    /**
     * Argument-free; the reply is decoded into MySubjectBean.
     */
    @POST("my_subject_list")
    Observable<MySubjectBean> getMySubjects();
    /**
     * Summary counterpart of getMySubjectIncomeList; it sends no parameters.
     */
    @POST("my_subject_income_summary")
    Observable<MySubjectIncomeSummaryBean> getMySubjectIncomeSummary();
    /**
     * month is sent exactly as the caller formats it, so its format must match what the server
     * parses. A null month omits the parameter.
     */
    @POST("my_subject_income_list")
    Observable<BaseResponseBean<MySubjectIncomeList>> getMySubjectIncomeList(
            @Query("month") String month
    );
    /**
     * subject_stage_id is an int and is always sent.
     */
    @POST("my_volunteer_position")
    Observable<VolunteerPosition> getVolunteerPosition(
            @Query("subject_stage_id") int subjectStageId
    );
    /**
     * type is a String filter, and a null value omits it from the query.
     */
    @POST("my_volunteer_log")
    Observable<MineVolunteerRvBean> getMyVolunteerLog(
            @Query("type") String type
    );

    /**
     * Empty parameter list; the space inside the parentheses has no effect.
     */
    @POST("subject_sign_list")
    Observable<MineSinginRvBean> getSubjectSignList( );

    /**
     * Both type and id are ints here, whereas the public detail calls further down take type as a
     * String.
     */
    @POST("my_article_detail")
    Observable<ArticleDetailsBean> getMyArticleDetail(
            @Query("type") int type,
            @Query("id") int id
    );
    /**
     * is_pass is an int filter, so it is sent on every request. Here page_index precedes
     * page_size, the reverse of the team-member calls.
     */
    @POST("my_article_list")
    Observable<BaseResponseBean<MineArticleRvBean>> getMyArticleList(
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize,
            @Query("is_pass") int isPass
    );
    /**
     * No parameters; the reply is decoded into ArticleCategory.
     */
    @POST("category")
    Observable<ArticleCategory> getArticleCategory();
    @POST("submit_my_article")
    Observable<SubmitMyAarticleBean> submitMyArticle(
            @Query("id") int id,
            @Query("name") String name,
            @Query("category_id") int categoryId,
            @Query("cover") String cover,
            @Query("overview") String overview,
            @Body ArticleDetailsFildsBean articleDetailsFildsBean
    );
    /**
     * Overload without id, so the request carries no id parameter at all. The overload above
     * always sends one, because an int cannot be null.
     */
    @POST("submit_my_article")
    Observable<SubmitMyAarticleBean> submitMyArticle(
            @Query("name") String name,
            @Query("category_id") int categoryId,
            @Query("cover") String cover,
            @Query("overview") String overview,
            @Body ArticleDetailsFildsBean articleDetailsFildsBean
    );
    /**
     * Takes the same arguments as submitMyArticle but posts to save_my_article and decodes into
     * RequestSuccessBean. The path is all that separates saving from submitting.
     */
    @POST("save_my_article")
    Observable<RequestSuccessBean> saveMyArticle(
            @Query("id") int id,
            @Query("name") String name,
            @Query("category_id") int categoryId,
            @Query("cover") String cover,
            @Query("overview") String overview,
            @Body ArticleDetailsFildsBean articleDetailsFildsBean
    );
    /**
     * The id-less overload of saveMyArticle, related to the previous method the same way the two
     * submitMyArticle overloads are related.
     */
    @POST("save_my_article")
    Observable<RequestSuccessBean> saveMyArticle(
            @Query("name") String name,
            @Query("category_id") int categoryId,
            @Query("cover") String cover,
            @Query("overview") String overview,
            @Body ArticleDetailsFildsBean articleDetailsFildsBean
    );

    //点赞
    @POST("good")
    Observable<AddArtGoodBean> likeArticle(
            @Query("id") int id,
            @Query("type") String type
    );
    /**
     * share is declared twice with identical parameters: this method decodes into ShareAppBean and
     * the next into ShareBean. id is a String here, although most detail calls use int ids.
     */
    @POST("share")
    Observable<ShareAppBean> shareApp(
            @Query("type") String type,
            @Query("id") String id
    );
    /**
     * Sends the same request as shareApp. Use this method when the reply should be read as
     * ShareBean.
     */
    @POST("share")
    Observable<ShareBean> shareContent(
            @Query("type") String type,
            @Query("id") String id
    );
    /**
     * Point detail list with no parameters. The point order list further down, by contrast, takes
     * status and paging.
     */
    @POST("my_point_list")
    //积分明细
    Observable<BaseResponseBean<MyPointListBean>> getMyPointList();
    //--------------------------------缘分测试-----历史
    @POST("desiny_history")
    Observable<BaseResponseBean<DesinyHistoryBean>> getDestinyHistory(
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //--------------------------------缘分测试-----对比发出请求
    @POST("desiny_data")
    Observable<DesinyTotayBean> getDestinyData(
            @Query("id") int id
    );
    //--------------------------------缘分测试-----评论列表
    @POST("desiny_comment_list")
    Observable<BaseResponseBean<DesinyCommentBean>> getDestinyComments(
            @Query("destiny_id") int destinyId,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //--------------------------------缘分测试-----添加评论
    @POST("add_destiny_comment")
    Observable<AddCommentBean> addDestinyComment(
            @Query("destiny_id") int destinyId,
            @Query("image") String image,
            @Query("comment") String comment
    );
    /**
     * Declared with an empty, multi-line parameter list. The reply decodes into UserInfoDataBean,
     * the same type saveUserInfo returns.
     */
    @POST("user_info")
    Observable<UserInfoDataBean> getUserInfo(

    );
    /**
     * Posts to user_type with no parameters and parses the reply into RoleList.
     */
    @POST("user_type")
    Observable<RoleList> getUserRoles();
    //积分商品列表
    @POST("point_goods_list")
    Observable<BaseResponseBean<PointGoodsList>> getPointGoodsList(
            @Query("keyword") String keyword,
            @Query("sort") String sort,
            @Query("cate_id") String cateId,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    /**
     * The int id is always sent, and the reply is read into CommodityInfoBean.
     */
    @POST("point_goods_detail")
    Observable<CommodityInfoBean> getPointGoodsDetail(
            @Query("id") int id
    );
    /**
     * goods_field is a String passed through apart from URL encoding. It is sent alongside
     * goods_id, the same pair of query names that getSkuDetail uses for the regular shop.
     */
    @POST("point_sku_detail")
    Observable<PointSkuDatabena> getPointSkuDetail(
              @Query("goods_id") int goodsId,
            @Query("goods_field")String goodsField
    );
    //首页中提交积分购物车
    @POST("create_point_order")

    Observable<CreatePointOrder> createPointOrder(
        @Body    ImmediatelyBean immediatelyBean
              );
   //-----------------------38 取消积分订单
   @POST("cancel_order")
    Observable<CancelOrderBean> cancelOrder(
           @Query("order_no") String orderNo
   );
   //7积分微信支付
    @POST("pay_point_order")

    Observable<PayWeCatOrderBean> payPointOrderWeChat(
      @Query("pay_type")  String pay_type ,
            @Query("order_no") String orderNo
    );
    //积分支付
    @POST("pay_point_order")

    Observable<PayPotinBean> payPointOrder(
            @Query("pay_type")  String pay_type ,
            @Query("order_no") String orderNo
    );

    //积分支付
    @POST("pay_point_order")

    Observable<PayAliOrderBean> payPointOrderAliPay(
            @Query("pay_type")  String pay_type ,
            @Query("order_no") String orderNo
    );
    //确认积分订单
    @POST("receive_point_order")

    Observable<ReceivePointOrderBean> receivePointOrder(
            @Query("order_no") String orderNo
    );
    /**
     * Looks up one point order by its order_no String, the same query name used by the cancel, pay
     * and receive point-order calls above.
     */
    @POST("my_point_order_detail")
    Observable<InTegralOrderIndoBean> getMyPointOrderDetail(
            @Query("order_no") String orderNo
    );

    /**
     * user_num uses the same query name that registerAccount sends. The reply is parsed into
     * GetAgentNum.
     */
    @POST("get_agent_num")
    Observable<GetAgentNum> fetchAgentNum(
            @Query("user_num") String userNum
    );

    /**
     * pay_order, like pay_point_order, is declared once per result bean. The request is identical,
     * and only the parsed type changes. The code does not tie the pay_type value to the method
     * chosen, so the caller has to keep them consistent.
     */
    @POST("pay_order")
    Observable<PayWeCatOrderBean> payOrderWeChat(
            @Query("pay_type") String payType,
            @Query("order_no") String orderNo
    );

    /**
     * Sends the same request as payOrderWeChat; the reply is parsed into PayAliOrderBean instead.
     */
    @POST("pay_order")
    Observable<PayAliOrderBean> payOrderAliPay(
            @Query("pay_type") String payType,
            @Query("order_no") String orderNo
    );
    //order中各个订单信息
    @POST("my_order_list")
    Observable<BaseResponseBean<MineOrderRvBean>> getMyOrderList(
            @Query("status") String status,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );

    //------------------------------21 确认订单
    @POST("receive_order")
    Observable<OkOrNoBean> receiveOrder(
            @Query("order_no") String orderNo
    );


    /**
     * Takes only order_no; the reply is read into OrderInfo.
     */
    @POST("order_detail")
    Observable<OrderInfo> getOrderDetail(
            @Query("order_no") String orderNo
    );
    /**
     * No parameters are sent at all; the reply is parsed into OfflinePayBean.
     */
    @POST("offline_pay")
    Observable<OfflinePayBean> payOffline(
    );

    //四商城中
    @POST("shop_home")
    Observable<ShopHomeBean> getShopHome(
            @Query("version") String version
    );

    /**
     * Cart list with no paging parameters, wrapped in BaseResponseBean.
     */
    @POST("shop_cart_list")
    Observable<BaseResponseBean<ShopCartListBean>> getShopCartList(
    );
    @POST("add_shop_cart")

    Observable<SuccessOrFailureArrBean> addShopCart(
           @Body AddShopCardRequest addShopCardRequest
    );
    //点击确认结算
    @FormUrlEncoded
    @POST("get_shop_cart_goods_list")

    Observable<BaseResponseBean<ShopCartGoodsListBean>> getShopCartGoodsList(
            @Field("cart_id_list[]")List<Integer> cart_id_list
    );
    //购物车套中数据更新
    @POST("update_shop_cart")
    Observable<SuccessOrFailureArrBean> updateShopCart(
            @Body UpDataShopCartRequestBean upDataShopCartRequestBean
    );
    //创建订单
    @POST("create_order")
    Observable<CreateOrderBean> createOrder(
            @Body CreateOrderSendBean createOrderSendBean
    );
    /**
     * The list goes into the form body as one subject_id_list[] pair per element, while stage_id,
     * pay_type and pay_account stay in the query. For example, [3, 5] becomes
     * subject_id_list[]=3&subject_id_list[]=5, and an empty list sends no subject ids.
     */
    @FormUrlEncoded
    @POST("do_enroll_subject")
    Observable<PayWeCatOrderBean> enrollSubjectWeChatPay(
            @Query("stage_id") int stageId,
            @Query("pay_type")String payType,
            @Query("pay_account")String payAccount,
            @Field("subject_id_list[]") List<Integer> subjectIds
    );
    /**
     * Posts to do_worker_enroll with only stage_id and the subject list. The reply is parsed into
     * DoEnrollSubjectBean, the same type enrollSubject uses.
     */
    @FormUrlEncoded
    @POST("do_worker_enroll")
    Observable<DoEnrollSubjectBean> enrollWorker(
            @Query("stage_id") int stageId,
           @Field("subject_id_list[]") List<Integer> subjectIds
    );
    /**
     * do_enroll_subject is declared three times. This variant sends no pay_type or pay_account at
     * all, while the WeChat and Alipay variants add both and decode into their payment beans.
     */
    @FormUrlEncoded
    @POST("do_enroll_subject")
    Observable<DoEnrollSubjectBean> enrollSubject(
            @Query("stage_id") int stageId,
            @Field("subject_id_list[]") List<Integer> subjectIds
    );
    /**
     * Same request shape as enrollSubjectWeChatPay; only the PayAliOrderBean result differs. Which
     * variant is called decides how the reply is parsed, whatever pay_type is sent.
     */
    @FormUrlEncoded
    @POST("do_enroll_subject")
    Observable<PayAliOrderBean> enrollSubjectAliPay(
            @Query("stage_id") int stageId,
            @Query("pay_type")String payType,
            @Query("pay_account")String payAccount,
            @Field("subject_id_list[]") List<Integer> subjectIds
    );

    //----------------------------2 参与课程---->加入课程中so报名---支付宝
    @FormUrlEncoded
    @POST("buy_subject_inline")
    Observable<PayAliOrderBean> buySubjectAliPay(
            @Query("subject_id") int subjectId,
            @Query("price") String price,
            @Query("agent_id") String agentId,
            @Query("pay_type") String pay_type,
            @Query("name") String name,
            @Query("sex") String sex,
            @Query("mobile") String mobile,
            @Field("id_card_no") String idCardNo,
            @Query("face_image") String faceImage
    );
    //----------------------------2 参与课程---->加入课程中so报名---微信
    @FormUrlEncoded
    @POST("buy_subject_inline")
    Observable<PayWeCatOrderBean> buySubjectWeChatPay(
            @Query("subject_id") int subjectId,
            @Query("price") String price,
            @Query("agent_id") String agentId,
            @Query("pay_type") String pay_type,
            @Query("name") String name,
            @Query("sex") String sex,
            @Query("mobile") String mobile,
            @Field("id_card_no") String idCardNo,
            @Query("face_image") String faceImage
    );

    //----------------------------2 参与课程---->加入课程中so报名---优惠
    @FormUrlEncoded
    @POST("buy_subject_inline")
    Observable<NormalBean> buySubjectWithTicket(
            @Query("subject_id") int subjectId,
            @Query("price") String price,
            @Query("agent_id") String agentId,
            @Query("pay_type") String pay_type,
            @Query("name") String name,
            @Query("sex") String sex,
            @Query("mobile") String mobile,
            @Field("id_card_no") String idCardNo,
            @Query("face_image") String faceImage,
            @Query("ticket_no") String ticketNo
    );
    /**
     * The classId argument is sent under the query name subject_stage_id, and the reply is parsed
     * into WorkerEnrollBean.
     */
    @POST("worker_enroll")
    Observable<WorkerEnrollBean> enrollAsWorker(
            @Query("subject_stage_id")int classId
    );

//32---------------------------------------------departList中-----我发布的沙龙---->check
    @POST("my_push_salon")
    Observable<MineIssueSalongRvBean> getMyPushedSalons(
            @Query("is_pass") int isPass
    );
    //--------------------------------------------------departList中-----我发布的沙龙--->save
    @POST("save_salon")
    Observable<RequestSuccessBean> saveSalon(
            @Query("id") int id,
            @Query("cover_img") String cover_img,
            @Query("name") String name,
            @Query("start_time") String start_time,
            @Query("expire_time") String expire_time,
            @Query("mobile") String mobile,
            @Query("area") String area,
            @Query("address") String address,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("master_name") String masterName,
            @Query("master_avatar") String masterAvatar,
            @Query("master_mobile") String masterMobile,
            @Query("master_desc") String masterDesc,
            @Query("salon_desc") String salonDesc,
            @Query("detail_img") String detailImg
    );

    //---------------------------------departList中-----我发布的沙龙--->save
    @POST("save_salon")
    Observable<RequestSuccessBean> saveSalonWithoutId(
            @Query("cover_img") String cover_img,
            @Query("name") String name,
            @Query("start_time") String start_time,
            @Query("expire_time") String expire_time,
            @Query("mobile") String mobile,
            @Query("area") String area,
            @Query("address") String address,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("master_name") String masterName,
            @Query("master_avatar") String masterAvatar,
            @Query("master_mobile") String masterMobile,
            @Query("master_desc") String masterDesc,
            @Query("salon_desc") String salonDesc,
            @Query("detail_img") String detailImg
    );
    //---------------------------------departList中-----我发布的沙龙--->submit
    @POST("submit_salon")
    Observable<RequestSuccessBean> submitSalon(
            @Query("id") int id,
            @Query("cover_img") String cover_img,
            @Query("name") String name,
            @Query("start_time") String start_time,
            @Query("expire_time") String expire_time,
            @Query("mobile") String mobile,
            @Query("area") String area,
            @Query("address") String address,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("master_name") String masterName,
            @Query("master_avatar") String masterAvatar,
            @Query("master_mobile") String masterMobile,
            @Query("master_desc") String masterDesc,
            @Query("salon_desc") String salonDesc,
            @Query("detail_img") String detailImg
    );
    //---------------------------------departList中-----我发布的沙龙--->submit
    @POST("submit_salon")
    Observable<RequestSuccessBean> submitSalonWithoutId(
            @Query("cover_img") String cover_img,
            @Query("name") String name,
            @Query("start_time") String start_time,
            @Query("expire_time") String expire_time,
            @Query("mobile") String mobile,
            @Query("area") String area,
            @Query("address") String address,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("master_name") String masterName,
            @Query("master_avatar") String masterAvatar,
            @Query("master_mobile") String masterMobile,
            @Query("master_desc") String masterDesc,
            @Query("salon_desc") String salonDesc,
            @Query("detail_img") String detailImg
    );
    /**
     * where is an opaque String filter, as in getAllSubjectList and getNearSubjectStages. A null
     * value omits it.
     */
    @POST("recommend_salon_list")
    Observable<RecommendSalonListBean> getRecommendSalonList(
            @Query("where") String where
    );
    /**
     * salon_id is a String here but an int in getSalonApplyList and getSalonDetail. With a String,
     * a null id is left out of the query instead of being sent.
     */
    @POST("enroll_salon")
    Observable<RequestSuccessBean> enrollSalon(
            @Query("salon_id") String salonId
    );
    /**
     * The int salon_id is always present. The reply is wrapped in BaseResponseBean with
     * ApplySalongBean.
     */
    @POST("salon_apply_list")
    Observable<BaseResponseBean<ApplySalongBean>> getSalonApplyList(
            @Query("salon_id") int salonId
    );
    @FormUrlEncoded
    @POST("check_real_name")
    Observable<OperationSuccessorNoBean> checkRealName(
            @Query("real_name")String realName,
            @Field("id_card_no")String idCardNo
    );

    /**
     * Empty parameter list; the reply is parsed into NormalBean.
     */
    @POST("on_the_shelf")
    Observable<NormalBean> putOnShelf(

    );
    //首页中数据
    @POST("home")
    Observable<HomeDataBean> getHomeData(
    );
    //通知列表
    @POST("notice_list")
    Observable<BaseResponseBean<NoticeListDataBean>> getNoticeList(
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //通知列表
    @POST("message_list")
    Observable<BaseResponseBean<MessageBean>> getMessageList(
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    /**
     * Sends one int id. The next method, markAllMessagesRead, sends no id at all.
     */
    @POST("mark_is_read")
    Observable<MarkisReadBean> markMessageRead(
            @Query("id") int id
    );
    /**
     * No id is sent; the reply is parsed into MarkMessageReadAllBean.
     */
    @POST("mark_message_read_all")
    Observable<MarkMessageReadAllBean> markAllMessagesRead();

   //七牛云
   @POST("qiniu_token")
    Observable<QiNiuTokenBean> getQiniuToken();
    //商城中的搜索关键词
    @POST("search_keyword_list")
    Observable<SearchkKeywordBean> getSearchKeywords();

    //1账题的今天签到情况
    @POST("sign")
    Observable<SigninBean> signin();
    /**
     * month is the only query parameter, a String as in the income lists, and a null value leaves
     * it out.
     */
    @POST("sign_log")
    //签到明细
    Observable<SignlogBean> getSignLog(@Query("month") String month);
//启动类
    @POST("app_start")
    Observable<StartImageBean> getAppStartImage();
//--------------------------------发现页面中的全部列表
    @POST("article_list")
    Observable<BaseResponseBean<RecommendListRvBean>> getArticleList(
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize,
            @Query("cate") String cate,
            @Query("sort") String sort
    );
    /**
     * Takes the same four parameters as getArticleList and getAudioList and differs only in path.
     * cate and sort are Strings that vanish from the query when null, while the int paging values
     * are always sent.
     */
    @POST("video_list")
    //------------------------------------发现页面中的视频列表
    Observable<BaseResponseBean<RecommendListRvBean>> getVideoList(
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize,
            @Query("cate") String cate,
            @Query("sort") String sort
    );
    //----------------------------------发现页面中的音频列表
    @POST("audio_list")
    Observable<BaseResponseBean<RecommendListRvBean>> getAudioList(
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize,
            @Query("cate") String cate,
            @Query("sort") String sort
    );
    /**
     * The video, audio and article detail calls each send an int id together with a String type.
     */
    @POST("video_detail")
    //----------------------------------发现页面中的视频列表点击
    Observable<VideosContextBean> getVideoDetail(
            @Query("id") int id,
            @Query("type") String type
    );
    /**
     * Audio counterpart of getVideoDetail; the reply is parsed into AudioContentBean.
     */
    @POST("audio_detail")
    //----------------------------------发现页面中的音频内容
    Observable<AudioContentBean> getAudioDetail(
            @Query("id") int id,
            @Query("type") String type
    );
    //----------------------------------点击文章
   @POST("article_detail")
    Observable<ArticleContentBean> getArticleDetail(
           @Query("id") int id,
           @Query("type") String type
   );

    //---------------------------------添加视频评论
    @POST("add_video_comment")
    Observable<AddCommentBean> addVideoComment(
            @Query("video_id") int videoId,
            @Query("image") String image,
            @Query("comment") String comment
    );
    /**
     * The video, audio and article comment lists share the page_index and page_size pair and the
     * RecomComRvBean element type. Only the id's query name and the path differ.
     */
    @POST("video_comment_list")
    Observable<BaseResponseBean<RecomComRvBean>> getVideoComments(
            @Query("video_id") int videoId,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //---------------------------------添加音频评论
    @POST("add_audio_comment")
    Observable<AddCommentBean> addAudioComment(
            @Query("audio_id") int audioId,
            @Query("image") String image,
            @Query("comment") String comment
    );

    //--------------------------------添加音频列表的评阐述
    @POST("audio_comment_list")
    Observable<BaseResponseBean<RecomComRvBean>> getAudioComments(
            @Query("audio_id") int audioId,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    /**
     * image and comment are query parameters rather than body fields, so a long comment lengthens
     * the URL itself.
     */
    @POST("add_article_comment")
    Observable<AddCommentBean> addArticleComment(
            @Query("article_id") int articleId,
            @Query("image") String image,
            @Query("comment") String comment
    );
    //--------------------------------添加文章阐释列表
    @POST("article_comment_list")
    Observable<BaseResponseBean<RecomComRvBean>> getArticleComments(
            @Query("article_id") int articleId,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //-----------------------------添加收货地址
    @POST("add_user_address")
    Observable<SuccessOrFailureArrBean> addUserAddress(
            @Query("name") String name,
            @Query("mobile") String mobile,
            @Query("area") String area,
            @Query("address") String address,
            @Query("is_default") int isDefault
    );
    /**
     * Same fields as addUserAddress plus the id of the stored address. id and is_default are ints
     * and therefore always present.
     */
    @POST("save_user_address")
    Observable<SuccessOrFailureArrBean> saveUserAddress(
            @Query("id") int id,
            @Query("name") String name,
            @Query("mobile") String mobile,
            @Query("area") String area,
            @Query("address") String address,
            @Query("is_default") int isDefault
    );
    //-----------------------------获取收货地址列表
    @POST("user_addresss_list")
    Observable<BaseResponseBean<MineReceivAdressRvBean>> getUserAddressList();
    //-----------------------------修改收货地址设为默认
    @POST("set_default_user_address")
    Observable<SuccessOrFailureArrBean> setDefaultUserAddress(
            @Query("id") int id
    );
    //-----------------------------删除收货地址
    @POST("del_user_address")
    Observable<SuccessOrFailureArrBean> deleteUserAddress(
            @Query("id") int id
    );
    /**
     * Sends a single int id; the reply is parsed into MessageDelBean.
     */
    @POST("message_del")
    Observable<MessageDelBean> deleteMessage(
            @Query("id") int id
    );
    /**
     * Second declaration of the common path, the same request getCommonInfo sends; here the reply
     * is parsed into CommonDataBean.
     */
    @POST("common")
    Observable<CommonDataBean> getCommonData();
    /**
     * type is an int here, unlike the String type filters used elsewhere, so it is always sent
     * together with the paging values.
     */
    @POST("my_salon_apply_list")
    Observable<BaseResponseBean<ShalongRvBean>> getMySalonApplyList(
            @Query("type") int type,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //积分界面

    @POST("point_home")
    Observable<IntegralShopRvBean> getPointHome(
    );
    //32-----------------------------删除购物车表単商品
    @FormUrlEncoded
    @POST("del_shop_cartid")
    Observable<DelShopCardBean> deleteShopCart(
            @Field("cart_id_list[]")  List<Integer> cart_id_list
    );
    /**
     * Sends an int salon_id; the reply is read into SalonDetaiBeanl.
     */
    @POST("salon_detail")
    Observable<SalonDetaiBeanl> getSalonDetail(
            @Query("salon_id") int salonId
    );
    /**
     * Monthly list keyed by a month String, with no paging parameters.
     */
    @POST("my_shop_income_list")
    Observable<BaseResponseBean<MyShopIncomeListBean>> getMyShopIncomeList(
            @Query("month")String month
    );

    /**
     * account_type is a String and is also sent by the applyCashOut methods. page_index and
     * page_size are ints and always included.
     */
    @POST("cash_out_list")
    Observable<BaseResponseBean<TxRecordBean>> getTxRecordList(
            @Query("account_type")String accountType,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //myshop中图标数据
    @POST("my_shop_income_summary")
    Observable<MyShopIncomeSummaryBean> getMyShopIncomeSummary();
    /**
     * where is passed through as an opaque String, and null omits it. The result is wrapped in
     * BaseResponseBean with RecentlyRvBean.
     */
    @POST("near_subject_stage")
    Observable<BaseResponseBean<RecentlyRvBean>> getNearSubjectStages(
            @Query("where") String where
    );
    //积分兑换列表&my积分历史明细
    @POST("my_point_order_list")
    Observable<BaseResponseBean<IntegralConIntegralRvBean>> getMyPointOrderList(
            @Query("status")String status,
            @Query("page_index") int pageIndex,
            @Query("page_size") int pageSize
    );
    //保存用户的信息
    @POST("save_user_info")
    Observable<UserInfoDataBean> saveUserInfo(
            @Query("avatar")String avatar,
            @Query("name")String name,
            @Query("birthday")String birthday,
            @Query("mobile")String mobile,
            @Query("area")String area,
            @Query("sex")int sex
    );
    //VIP特色数据
    @POST("user_level")
    Observable<MineVipBean> getUserLevel(

    );
    //申请提现--wesChat
    @POST("apply_cash_out")
    Observable<ApplyCashOutBean> applyCashOutWeChat(
            @Query("pay_type") String pay_type,
            @Query("amount")String amount,
            @Query("wechat_image")String wechat_image,
            @Query("account_type")String accountType
    );
    //申请提现--支付宝
    @POST("apply_cash_out")
    Observable<ApplyCashOutBean> applyCashOutAlipay(
            @Query("pay_type") String pay_type,
            @Query("amount")String amount,
            @Query("alipay_account")String alipay_account,
            @Query("alipay_name") String alipayName,
            @Query("account_type")String accountType
    );
    //申请提现--银行卡
    @POST("apply_cash_out")
    Observable<ApplyCashOutBean> applyCashOutBank(
            @Query("pay_type") String pay_type,
            @Query("amount")String amount,
            @Query("bank_name")String bank_name,
           @Query("bank_account")String bankAccount,
           @Query("bank_card_no")String bankCardNo,
            @Query("account_type")String accountType
    );
    //申请退款
    @POST("apply_order_refund")
    Observable<ApplyOrderrefundBean> applyOrderRefund(
            @Query("order_no") String order_no,
            @Query("refund_desc")String refund_desc,
            @Query("refund_image")String refund_image
    );

    //重置密码
    @FormUrlEncoded
    @POST("reset_password")
    Observable<SuccessOrFailureArrBean> resetPassword(
            @Field("old_password") String old_password,
            @Field("new_password")String new_password,
            @Field("confirm_password")String confirm_password
    );

    //商城首页中的列表数据
    @POST("goods_list")
    Observable<BaseResponseBean<GoodslistBean>> getGoodsList(
            @Query("keyword") String keyword,
            @Query("sort")String sort,
            @Query("cate_id")String cate_id,
            @Query("page_index")String page_index,
            @Query("page_size")String page_size
    );

    //商城首页中的列表数据点击内容
    @POST("goods_detail")
    Observable<ShopContentBean> getGoodsDetail(
            @Query("id") int id
    );
    //19---------skudetail规格
    @POST("sku_detail")

    Observable<SkuDetailBean> getSkuDetail(
            @Query("goods_id") int  goods_id,
            @Query("goods_field") String goods_field
    );

    //修改手机号
    @POST("change_mobile")
    Observable<SuccessOrFailureArrBean> changeMobile(
            @Query("mobile") String mobile,
            @Query("sms_code")String sms_code
    );

}
