/*
 * Presenter between a MainActivityInterface view and a MainModel. A refresh locks the view's swipe
 * control and asks the model for numbers. Results come back through ViewSetList, Toast or
 * SetUpDialog, and each of these moves onto the UI thread, updates the view and unlocks the swipe.
 * A membership start time is kept in the private preferences file "data" under "INT_KEY":
 * SetVipDate writes it, and GetVip treats it as valid for 30 days. The rest builds the bottom
 * "more" sheet and the alert dialogs it opens, which share links, open web pages or start
 * WebActivity.
 */
package com.belvevan.cloudsms.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.belvevan.cloudsms.R;
import com.belvevan.cloudsms.activity.MainActivityInterface;
import com.belvevan.cloudsms.activity.WebActivity;
import com.belvevan.cloudsms.api.server_url;
import com.belvevan.cloudsms.model.MainModel;
import com.belvevan.cloudsms.model.MainModelInterface;
import com.belvevan.cloudsms.model.Number;

import java.util.Date;
import java.util.List;

/**
 * The three callback methods can be called from any thread, because each one reposts its work to
 * the UI thread. The dialog methods create and show dialogs directly, so they must be called on
 * the UI thread.
 */
public class MainPresenter implements MainPresenterInterface {

    /**
     * Created in the field initializer with this presenter passed in, so the model exists before
     * activity is assigned; anything reaching the presenter through the model before that point
     * meets a null view.
     */
    MainModelInterface model = new MainModel(this);   //Presenter持有Model
    /**
     * Public and assigned from outside; every method that touches the view dereferences it without
     * a null check, so it must be set right after construction.
     */
    public MainActivityInterface activity;

    //-------------------------------------------------------------------------继承接口
    public void UpList() {  //刷新数据方法
        // The swipe lock set here is cleared by ViewSetList, SetUpDialog, or Toast when the
        // refresh fails or is rejected.
        activity.setSwipe(true); //锁定刷新
        model.getNumberList();  //获取数据
    }

    public List<Number> InitList() { //初始化加载方法
        // Unlike UpList, this neither locks the swipe nor waits for a callback; the caller
        // receives the model's list directly on the calling thread.
        return model.InitNumberList();  //直接返回数据
    }
    //-------------------------------------------------------------------------刷新子界面

    public void ViewSetList(final List<Number> list) {  //刷新数据

        //申请数据更新线程
        new Thread() {
            @Override
            public void run() {
                // The new thread does nothing but post here, so the runnable is always queued on
                // the main looper, whichever thread the model called from.
                activity.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.UpdateList(list); //更新数据
                        // Clears the lock set by UpList in the same UI-thread runnable that
                        // applies the list; without it the swipe would stay locked after a
                        // successful refresh.
                        activity.setSwipe(false); //解锁刷新
                    }
                });

            }
        }.start(); //申请更新
    }

    /**
     * This is the message path of a refresh: it shows the text briefly and also clears the swipe
     * lock, so a refresh that ends in a message does not leave the view locked.
     */
    public void Toast(final String text) {  //Toast更新

        //申请Toast更新线程
        new Thread() {
            @Override
            public void run() {
                activity.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //输出Toast
                        Toast.makeText(activity.getActivity(), text, Toast.LENGTH_SHORT).show();
                        activity.setSwipe(false); //解锁刷新
                    }
                });
            }
        }.start(); //申请更新

    }

    /**
     * The stored value is a membership start time in milliseconds. A missing key reads as 0, and 0
     * or any negative value counts as no membership, whatever the clock says.
     */
    @Override
    public boolean GetVip() {
        //得到SP的值
        long vipDate = activity.getActivity().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getLong("INT_KEY", 0);

        //获取时间        
        long nowMilli = (new Date()).getTime(); //当前时间

        // 30 days × 86,400,000 ms = 2,592,000,000 ms. Example: a stored 1,700,000,000,000 expires
        // at 1,702,592,000,000. A current time of 1,701,000,000,000 returns true, and one of
        // 1,703,000,000,000 returns false.
        long VipMilli = vipDate + 2592000000L; //到期日（30天）

        //存在判断
        if (vipDate <= 0) return false;
        //判断在时间之内
        return nowMilli < VipMilli;

    }

    //-------------------------------------------------------------------------SP数据存储
    @Override
    public void SetVipDate(Long vipDate) {
        //Storage
        SharedPreferences sp = activity.getActivity().getSharedPreferences("data",
                Context.MODE_PRIVATE);//取得editor对象
        // Writes the same file and key that GetVip reads. putLong unboxes the Long, so a null
        // argument throws NullPointerException. apply() updates the in-memory preferences at once
        // and writes to disk in the background, so a GetVip call right after sees the new value.
        SharedPreferences.Editor editor = sp.edit();

        //将值写入Data
        editor.putLong("INT_KEY", vipDate);
        //提交
        editor.apply();
    }

    //-------------------------------------------------------------------------UI interface
    @Override
    public void SetUpDialog(final String url) {

        //申请UI线程
        new Thread() {
            @Override
            public void run() {

                // Uses the same thread-then-runOnUiThread hop as ViewSetList, so the view is only
                // touched on the UI thread.
                activity.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setUpDialog(url);
                        // This is another way a refresh can end, so the swipe lock is cleared here
                        // as well; otherwise the view would stay locked once the dialog is shown.
                        activity.setSwipe(false); //解锁刷新
                    }
                });
            }
        }.start(); //申请更新
    }

    /**
     * Builds a fresh sheet on each call. Each button dismisses it before opening the next dialog
     * or link, so the sheet and its follow-up are never on screen together.
     */
    @Override
    public void ShowDialogMore() {
        final Dialog dialog = new Dialog(activity.getActivity());
        //初始化Dialog集合

        dialog.setContentView(R.layout.dialog_more);

        //设置DialogWindows
        Window window = dialog.getWindow();
        // These params only take effect through the setAttributes call below, which must come
        // after all three fields are set.
        WindowManager.LayoutParams wl = window.getAttributes();

        //设置layout
        wl.gravity = Gravity.BOTTOM;

        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width and content height, anchored to the bottom edge, so the sheet rises from the
        // bottom of the screen.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wl);

        //显示后改为透明背景
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.show();
        // The background is cleared before show() and set to a transparent drawable after it, so
        // only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //这里写button事件
        Button about = dialog.findViewById(R.id.main_more_about);
        // Looked up after show(); these ids must exist in dialog_more, or the setOnClickListener
        // calls below throw NullPointerException.
        Button py = dialog.findViewById(R.id.main_more_py);
        Button getvip = dialog.findViewById(R.id.main_more_getvip);

        Button policy = dialog.findViewById(R.id.main_more_policy);
        Button agreement = dialog.findViewById(R.id.main_more_agreement);

        //寄放函数
        ShowDialogMore_about(dialog, about);
        // These helpers only attach listeners; each one captures the dialog so its click can close
        // the sheet.
        ShowDialogMore_py(dialog, py);
        ShowDialogMore_getvip(dialog, getvip);

        //隐私政策和用户协议
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first so the policy alert does not stack on top of the sheet.
                dialog.dismiss();
                Show_Policy();
            }
        });
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Show_Agreement();
            }
        });


    }

    //说明弹出框

    public void ShowDialogMore_about(final Dialog dialog, View about) {

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Show_about();
            }
        });
    }


    //说明弹出框
    public void Show_about() {
        // The message ends with the web address read from server_url.WEB_URL; a new server_url
        // instance is created just to read that field, here and in the second button below.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
        builder.setTitle("关于我们");
        builder.setMessage("码上来短信只为防骚扰服务，不为接码刷单刷注册的人提供服务，不为违法犯罪的用户提供服务，一旦发现有刷单刷注册的用户我们平台有权利无条件中止全部服务（包括但不限会员的全部服务）并永远拉黑 望须知！\n\n现在与以前不同，现在许多网站和应用在注册，验证或激活您的帐户之前始终要求提供您的电话号码。提供您的电话号码可能会让您面临很多风险。我们生活在一个没有私人信息的世界里。通过码上来短信平台提供给您的临时电话号码，而不是让自己的号码暴露，我们的平台将保密您的信息。我们软件会偶尔清理短信。我们不会向您收集任何个人资料。\n\n使用须知：在使用前你应该知晓本平台的电话号码短信内容所有人都可以查看，请不要用这个电话号码接收重要内容，本平台提供的电话号码只用于注册一些网站，防止被骚扰，他人可以通过此电话号码找回密码，所以注册时应注意个人信息，由此造成经济损失概不负责，在使用时即代表以上条款已同意!\n\n隐私策略和更多信息（在使用时即代表全部条款已同意）\n请访问官网查看：" + new server_url().WEB_URL);
        // Cancelable, so back or an outside tap closes the alert without either button running.
        builder.setCancelable(true);  //允许取消
        //确认按钮
        builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // This is an implicit intent with no action, just a custom-scheme Uri. It resolves
                // only when an installed app handles that scheme.
                Intent intent = new Intent();
                intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                try {
                    activity.getActivity().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity.getActivity(), "未安装手Q或安装的版本不支持", Toast.LENGTH_LONG).show();
                }
            }
        });
        //取消按钮
        builder.setNegativeButton("访问官网", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse(new server_url().WEB_URL);
                Intent intent = new Intent();
                // A plain ACTION_VIEW on the web address, usually resolved by a browser.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                activity.getActivity().startActivity(intent);
            }
        });

        //显示
        builder.create().show();
    }


    public void ShowDialogMore_py(final Dialog dialog, View py) {

        // Closes the sheet, then opens a fixed web page through ACTION_VIEW, just like the website
        // button in Show_about.
        py.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Uri uri = Uri.parse("http://sms.example/py/");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                activity.getActivity().startActivity(intent);
            }
        });
    }

    public void ShowDialogMore_getvip(final Dialog dialog, View getvip) {

        // Dismissing before Show_GetVip keeps only one window from this menu on screen at a time.
        getvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Show_GetVip();
            }
        });
    }

    /**
     * Two routes to more numbers: the positive button shares an invitation, and the negative
     * button starts the membership flow unless a membership is still active.
     */
    public void Show_GetVip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
        builder.setTitle("获取更多号码");
        builder.setMessage("为了提供更好的服务，我们平台开通会员服务（现在会员只是会比用户多拥有一些小号），我们会随着用户的增加随机更新并增加虚拟小号的服务，并且在会员用户达到一定数量后会加强于卡商的合作开发出免费发送网络短信功能，免费网络电话，网络私人小号等功能...\n\n如何获取更多号码？\n1.开通会员获取更多号码\n2.成功邀请一位好友获取更多号码\n\n注意：开通成功会员后请不要卸载软件！请不要卸载软件！请不要卸载软件！否则将需要重新开通会员服务！！！");
        builder.setCancelable(true);  //允许取消
        //确认按钮
        builder.setPositiveButton("邀请好友", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The view's own share call is used only when that package is installed. Otherwise
                // the same promo text, with the download link appended, goes to the system share
                // chooser, where any app accepting text/plain can take it.
                if (isClientAvailable(activity.getActivity(), "com.tencent.mobileqq")) {
                    activity.qq_fx("免费领取手机小号", "https://sms.example/", "码上来免费网络短信，帮你摆脱垃圾短信的骚扰！码上来短信官网,免费接码平台,匿名短信,隐私保护专家", "https://img.shouji.com.cn/simg/20190410/2019041027724559.png");
                } else {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "码上来免费网络短信，帮你摆脱垃圾短信的骚扰！码上来短信官网,免费接码平台,匿名短信,隐私保护专家。下载地址：https://sms.example/");
                    // createChooser always asks the user to pick an app, even if one was set as
                    // the default for sharing text.
                    activity.getActivity().startActivity(Intent.createChooser(sendIntent, "分享"));
                }
            }
        });
        //取消按钮
        builder.setNegativeButton("开通会员", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Applies the same 30-day rule as GetVip. An active membership only gets a
                // thank-you toast; otherwise WebActivity starts with no extras.
                if (GetVip()) {
                    //设置说明
                    Toast.makeText(activity.getActivity(), "尊敬的客户你好，你已经开通会员，感谢您的支持！", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(activity.getActivity(), WebActivity.class);
                    activity.getActivity().startActivity(intent);
                }
            }
        });

        //显示
        builder.create().show();
    }


    /**
     * Static, so it needs only a Context and no presenter state; Show_GetVip passes the current
     * activity.
     */
    public static boolean isClientAvailable(Context context, String packageName) {

        // On Android 11 and later this list holds only the packages visible to this app under
        // package-visibility rules, so an installed but invisible package is reported as absent.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Package names are compared exactly and case-sensitively. A null list, an empty
                // list or no match all return false.
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void Show_Policy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
        builder.setTitle("隐私政策");
        builder.setMessage("码上来短信软件开发者 及 码上来短信软件开发团队（以下简称“我们”）深知个人信息安全的重要性，我们将按照法律法规的规定，采用安全保护措施，保护您的个人信息及隐私安全。因此，我们制定《隐私政策》（以下简称“本《隐私政策》”）并提醒您：在使用“码上来短信”软件及相关服务、提交个人信息前，请务必仔细阅读并透彻理解本《隐私政策》，在确认充分理解并同意后方使用相关产品和服务。一旦您开始使用“码上来短信”软件及相关服务，则视为您对本政策内容的接受和认可。\n\n我们非常重视用户个人信息的保护，并且将以高度勤勉和审慎的义务对待这些信息。您在下载、安装、开启、浏览、注册、登录、使用（以下统称“使用”）“码上来短信”软件及相关服务时，我们将按照本《隐私政策》收集、保存、使用、共享、披露及保护您的个人信息。我们希望通过本《隐私政策》向您介绍我们对您个人信息的处理方式，因此我们再次建议您认真完整地阅读本《隐私政策》的所有条款。其中，免除或者限制责任条款等重要内容将以加粗形式提示您注意，您应重点阅读。\n\n本《隐私政策》中所述的“码上来短信”软件及相关服务有可能会根据您所使用的手机型号、系统版本、软件应用程序版本等因素而有所不同。最终的产品和服务以您所使用的“码上来短信”软件及相关服务为准。\n\n如果您不同意本《隐私政策》的内容，将导致“码上来短信”软件及相关服务无法正常运行，我们将无法为您提供完整的产品和服务，同时也请您立即停止使用“码上来短信”软件及相关服务。当您开始使用“码上来短信”软件及相关服务，将视同您完全理解且同意本《隐私政策》的全部内容。在我们更新本《隐私政策》后（我们会及时在“码上来短信”平台发布最新版本），如您继续使用“码上来短信”的软件及相关服务，即意味着您完全理解本《隐私政策》（含更新版本）的全部内容，并同意我们按照本《隐私政策》收集、保存、使用、共享、披露及保护您的相关个人信息《隐私政策》适用于我们向您提供的“码上来短信”软件及相关服务，无论您是通过计算机设备、移动设备或其他终端设备获得该等软件或服务。\n\n一、个人信息可能收集的范围与方式\n当您在使用“码上来短信”软件及相关服务时，您理解并同意，我们将可能收集、储存和使用下列与您个人信息有关的数据，这些信息可用于您注册、登录、绑定账号、密码找回时接收验证码等功能，如果您不提供相关信息，可能无法注册成为我们的用户或无法享受我们提供的某些服务，或者无法达到相关服务拟达到的效果。在您使用“码上来短信”软件及相关服务的某些功能时，根据中华人民共和国相关法律法规，您可能需要通过您的账号提供您的真实身份信息，我们将会根据您的身份属性协助您选择合适的方式完成实名验证。如果您仅需使用浏览、搜索等基本功能，您不需要注册“码上来短信”账号，也不需要提供相关信息。\n\n1.您向我们提供的信息\n\n1.1您注册、登录或使用“码上来短信”软件及相关服务时填写和/或提供的信息，可能包括姓名、手机号码、电子邮箱、地址等能够单独或者与其他信息结合识别用户身份的信息。您可以选择不提供某一或某些信息，但是这样可能使您无法正常使用“码上来短信”软件及相关服务的某些功能。\n\n1.2 若您以其他方式关联登录、使用“码上来短信”软件及相关服务，我们会向第三方请求您的个人信息，对于我们需要但第三方无法提供的个人信息，我们仍会要求您提供。如果您拒绝提供，将可能导致您无法正常使用“码上来短信”软件及相关服务的某些功能。\n\n2.因您使用“码上来短信”软件及服务获取的信息\n\n2.1日志信息，当您使用“码上来短信”软件及相关服务时，我们会自动收集您对我们服务的使用情况，作为有关网络日志保存。例如您的搜索查询内容、IP地址、浏览器的类型、使用的语言、访问服务的日期和时间、Cookie、Web Beacon等。\n\n2.2设备或应用信息，某些移动设备或应用包含唯一应用程序编号。例如您使用的移动设备、浏览器或用于接入“码上来短信”软件及相关服务的其他程序所提供的配置信息、设备版本号、设备识别码等。 为了向您提供更好的服务与改善您的用户体验，“码上来短信”软件及相关服务可能会记录硬件型号、操作系统版本号、国际移动设备识别码（IMEI）、网络设备硬件地址（MAC）、软件列表等软硬件数据。\n\n2.3位置信息。当您开启设备定位功能并使用“码上来短信”软件及相关服务基于位置提供的相关服务时，在获得您的同意后，我们会使用各种信息进行定位，以使得您不需要手动输入自身地理坐标就可获得相关服务。这些信息包括IP地址、GPS信号以及能够提供相关位置信息的其他传感器信息等（如可能需要提供附近设备、Wi-Fi接入点和基站的信息）。为了提升您的体验，我们也可能会通过位置信息用以为您提供更具有个性化的服务，在征得您的同意后，将可能用于向您推荐更符合您个性化需求内容。您可以通过关闭定位功能，停止向“码上来短信”软件及相关服务提供您的地理位置信息，我们理解大多数移动设备均允许您（针对特定的产品或服务）关闭定位服务，具体建议请您联系您的移动设备的服务商或生产商。\n\n3.当您使用码上来短信的搜索服务时，我们会收集您的搜索关键字信息、设备信息等。为了提供高效的搜索服务，部分前述信息会暂时存储在您的本地存储设备之中。您理解并同意，如您的搜索关键字信息无法单独或结合其他信息识别到您的个人身份，其不属于法律意义上的个人信息，因此我们有权以其他的目的对其进行使用；只有当您的搜索关键字信息可以单独或结合其他信息识别到您的个人身份时，则在结合使用期间，我们会将您的搜索关键字信息作为您的个人信息，与您的搜索历史记录一同按照本《隐私政策》对其进行处理与保护。\n\n4.在您使用“码上来短信”软件及相关服务提供的身份认证功能时，我们会根据相关法律法规规定和/或该身份认证功能所必需，收集您的姓名、身份证号等有关身份证明的信息，我们将对您的这些信息会加以最大程度的保护，如果您不提供这些信息，您将可能无法获得相关服务。\n\n5.当您参加我们举办的有关营销活动时，我们根据活动需要可能会收集您的姓名、通信地址、联系方式、银行账号等信息。这些信息是您收到转账或者礼品所必要的，如果您拒绝提供这些信息，我们将可能无法向您转账或发放礼品。\n\n6.当您自愿参加我们以问卷、深度访谈、焦点小组等方式开展的市场调研活动时，我们可能会在您同意的前提下匿名收集您的年龄、性别与联系方式等信息，以完成相应的用户体验调研。除非得到您的事先同意，这些信息将仅用于前述之目的，我们将不会向任何第三方披露您的任何相关信息，或将该等信息用于其他目的。\n\n二、个人信息可能的共享方式\n1.我们会以高度的勤勉义务对待您的信息。在获得您的明确同意后，我们可能会与第三方共享您的个人信息。另外，我们可能会按照法律法规的要求或强制性的政府要求或司法裁定等，与相关的第三方共享您的个人信息。\n\n2.在获得您的同意后，我们可能会将您的个人信息与我们的关联方共享。受限于您在本《隐私政策》中所同意的个人信息使用方式与目的，我们只会与关联方共享必要的个人信息。关联方如因业务需要，确需超出前述授权范围使用个人信息的，将再次征求您的授权同意。\n\n3.为实现“码上来短信”产品及相关服务的完整功能以及本《隐私政策》中声明的若干目的，我们的某些服务将由授权第三方提供。我们可能会与此等授权第三方共享您的某些个人信息，以提供更好的客户服务和用户体验。我们仅会出于合法、正当、必要、特定、明确的目的共享您的个人信息，并且只会共享提供该等服务所必要的个人信息。授权第三方无权将共享的个人信息用于任何其他用途，或向其他任何第三方作进一步的披露。\n\n4.我们非常重视您个人信息的安全，将努力采取各种符合业界标准的合理的安全措施（包括技术方面和管理方面）来保护您的个人信息，防止您提供的个人信息，防止数据被不当使用或被未经授权的访问、公开披露、使用、修改、损坏、丢失或泄漏。\n\n5.我们会使用加密技术、匿名化处理等合理可行的手段保护您的个人信息，并使用受信赖的保护机制防止您的个人信息遭到恶意攻击。\n\n6.我们会建立专门的安全部门、安全管理制度、数据安全流程保障您的个人信息安全。我们采取严格的数据使用和访问制度，确保只有授权人员才可访问您的个人信息，并适时对数据和技术进行安全审计。\n\n7.尽管已经采取了上述合理有效措施，并已经遵守了相关法律规定要求的标准，但请您理解，由于技术的限制以及可能存在的各种恶意手段，在互联网行业，即便竭尽所能加强安全措施，也不可能始终保证信息百分之百的安全，我们将尽力确保您提供给我们的个人信息的安全性。您知悉并理解，您接入我们的服务所用的系统和通讯网络，有可能因我们可控范围外的因素而出现问题。因此，我们强烈建议您采取积极措施保护个人信息的安全，包括但不限于使用复杂密码、定期修改密码、不将自己的账号密码等个人信息透露给他人。\n\n8.我们会制定应急处理预案，并在发生用户信息安全事件时立即启动应急预案，努力阻止该等安全事件的影响和后果扩大。一旦发生用户信息安全事件（泄露、丢失等）后，我们将按照法律法规的要求，及时向您告知：安全事件的基本情况和可能的影响、我们已经采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。我们将及时将事件相关情况以推送通知、邮件、信函、短信等形式告知您，难以逐一告知时，我们会采取合理、有效的方式发布公告。同时，我们还将按照相关监管部门要求，上报用户信息安全事件的处置情况。\n\n9.我们谨此特别提醒您，本《隐私政策》提供的个人信息保护措施仅适用于“码上来短信”软件及相关服务。一旦您离开“码上来短信”及相关服务，浏览或使用其他网站、服务及内容资源，我们即没有能力及义务保护您在“码上来短信”软件及相关服务之外的应用、网站提交的任何个人信息，无论您登录或浏览上述软件、网站是否基于“码上来短信”的链接或引导，我们对此不承担任何法律责任。\n\n三、隐私政策的变更\n为了给您提供更好的服务，“码上来短信”软件及相关服务将不时更新与变化，我们会适时对本《隐私政策》进行修订，该等修订构成本《隐私政策》的一部分并具有等同于本《隐私政策》的效力。但未经您明确同意，我们不会削减您依据当前生效的本《隐私政策》所应享受的权利。本《隐私政策》更新后，我们会在“码上来短信”平台（即移动应用程序客户端）发出更新版本，并在更新后的条款生效前通过公告或其他适当的方式提醒您更新的内容，以便您及时了解本《隐私政策》的最新版本。对于重大变更，我们还会提供更为显著的通知（我们会通过包括但不限于邮件、短信、私信或在浏览页面做特别提示等方式，说明《隐私政策》的具体变更内容）。本《隐私政策》所指的重大变更包括但不限于：\n\n1.我们的服务模式发生重大变化。如处理个人信息的目的、处理的个人信息的类型、个人信息的使用方式等；\n\n2.我们在所有权结构、组织架构等方面发生重大变化。如业务调整、破产并购等引起的所有变更等；\n\n3.个人信息共享、转让或公开披露的主要对象发生变化；\n\n4.您参与个人信息处理方面的权利及其行使方式发生重大变化；\n\n5.我们负责处理个人信息安全的责任部门、联络方式及投诉渠道发生变化时；\n\n6.个人信息安全影响评估报告表明存在高风险时。\n\n四、其他\n1.本《隐私政策》的标题仅为方便及阅读而设，并不影响本《隐私政策》中任何规定的含义或解释。\n\n2.如果您对本《隐私政策》或其中有关您个人信息的收集、保存、使用、共享、披露、保护等功能存在意见或建议时，您可以通过“码上来短信”功能页面、或“码上来短信”用户反馈渠道反馈意见或投诉。我们会在收到您的意见及建议后尽快向您反馈。\n\n3.本《隐私政策》的版权为开发者以及其团队和公司所有，在法律允许的范围内，开发者以及其团队和公司保留最终解释和修改的权利。\n\n五、联系我们\n官网：http://sms.example/\n邮箱：sms@mail.example\n其他方式：http://www.example/sms_fk");
        // Cancelable, so the policy can be dismissed without pressing the agree button.
        builder.setCancelable(true);  //允许取消
        //确认按钮
        builder.setPositiveButton("我已认真阅读并同意", new DialogInterface.OnClickListener() {
            // Agreeing only shows a thank-you toast; nothing is stored, so no later code can tell
            // whether the user agreed.
            public void onClick(DialogInterface dialog, int which) {
                //设置说明
                Toast.makeText(activity.getActivity(), "感谢您的与理解支持！", Toast.LENGTH_LONG).show();
            }
        });

        //显示
        builder.create().show();
    }

    /**
     * Has the same shape as Show_Policy, with the user terms text: cancelable, and its one button
     * only shows the thank-you toast.
     */
    public void Show_Agreement() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
        builder.setTitle("用户协议");
        builder.setMessage("使用条款：在使用前你应该知晓本平台的电话号码短信内容所有人都可以查看，请不要用这些电话号码接收重要内容，本平台提供的电话号码只用于注册一些网站或软件，防止被骚扰，他人可以通过此电话号码找回密码，所以注册时应注意个人信息，由此造成经济损失概不负责，在使用时即代表以上条款已同意!\n\n以下条款和条件适用于码上来短信平台的所有使用以及网站或软件上或通过网站或软件提供的所有内容，服务和产品。本平台的提供取决于您的接受，而不会修改此处包含的所有条款和条件以及所有其他操作规则，政策（包括但不限于码上来短信平台的隐私政策）以及可能不时发布的程序在本平台上由码上来短信平台统称为“协议”）。在访问或使用本平台之前，请仔细阅读本协议。访问或使用本平台的任何部分，即表示您同意遵守本协议的条款和条件。如果您不同意本协议的所有条款和条件，则您不得访问本平台或使用任何服务。如果这些条款和条件被码上来短信平台视为要约，则接受明确限于这些条款。码上来短信平台有权（尽管没有义务），在码上来短信平台自行决定拒绝或删除在码上来短信平台的合理意见中违反任何码上来短信平台的任何内容。政策或以任何方式有害或令人反感，或以任何理由终止或拒绝任何个人或实体访问和使用本平台，由码上来短信平台自行决定。码上来短信平台没有义务退还以前支付的任何金额。码上来短信平台可以随时终止您访问本平台的全部或任何部分，无论是否有原因，无论是否通知，立即生效。如果您希望终止本协议或您的码上来短信平台帐户（如果您有），您可以直接停止使用本平台。本协议的所有条款本质上应在终止后继续有效，包括但不限于所有权条款，保证免责声明，赔偿和责任限制。\n\n免责声明：本平台“按原样”提供。码上来短信平台及其供应商和许可方特此声明，不承担任何明示或暗示的担保，包括但不限于适销性，适用于特定用途和不侵权的担保。码上来短信平台及其供应商和许可方均不对本平台没有错误或对其的访问是连续的或不间断的保证。您了解您自行决定是否通过本平台下载或以其他方式获取内容或服务，并承担风险。\n\n责任限制：在任何情况下，码上来短信平台或其供应商均不对本协议的任何主题事项承担任何合同，疏忽，严格责任或其他法律或公平理论的责任：任何特殊的，偶然的或后果性的损害赔偿; 替代产品或服务的采购成本; 中断使用或丢失或数据损坏; 或任何超过您在诉讼因由前十二（12）个月内根据本协议向码上来短信平台支付的费用的金额。码上来短信平台对由于超出其合理控制范围之外的任何故障或延迟不承担任何责任。上述规定不适用于适用法律禁止的范围。一般代表和保证。您声明并保证：您对本平台的使用将严格遵守码上来短信平台隐私政策，本协议以及所有适用法律和法规（包括但不限于您所在国家/地区的任何当地法律或法规）州，城市或其他政府区域，关于在线行为和可接受的内容，并包括有关从您居住的国家/地区出口的技术数据传输的所有适用法律）和您对本平台的使用不会侵犯或盗用任何第三方的知识产权，保障，您同意赔偿并使码上来短信平台，其承包商及其许可人及其各自的董事，高级职员，员工和代理人，包括律师免受任何和所有索赔和费用的损害。\n\n本协议构成码上来短信平台与您之间关于本协议主题的完整协议，并且只能通过码上来短信平台授权执行人员签署的书面修改或码上来短信平台发布的修改进行修改。码上来短信平台的修订版。您可以将您在本协议下的权利转让给同意并同意受其条款和条件约束的任何一方; 码上来短信平台可以无条件地转让本协议项下的权利。本协议对双方，其继承人和允许的受让人具有约束力，并将保证其利益。\n\n我们的政策是尊重您使用此服务的隐私。不保留个人识别信息，所有信息内容都是临时的。您的隐私和信任对我们非常重要。与大多数互联网运营商一样，码上来短信平台收集Web浏览器，手机识别码以及序列号等信息和服务器通常提供的非个人识别信息，例如浏览器类型，语言首选项，引用网站或软件以及每个访问者请求的日期和时间。码上来短信平台收集非个人身份信息的目的是为了更好地了解码上来短信平台的访问者如何使用其网站或软件。码上来短信平台可能会不时地发布非个人识别信息，例如，通过发布有关其网站或软件使用趋势的报告。接收短信。码上来短信平台可能会收集有关其网站或软件访问者行为的统计信息。码上来短信平台可以公开显示此信息或将其提供给其他人。但是，码上来短信平台不会收集或披露除下述情况之外的个人识别信息。Google被用作广告供应商，并使用Cookie在此网站或软件上投放广告。码上来短信平台无法访问Google或其他广告供应商用于提供这些广告的Cookie。");
        builder.setCancelable(true);  //允许取消
        //确认按钮
        builder.setPositiveButton("我已认真阅读并同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //设置说明
                Toast.makeText(activity.getActivity(), "感谢您的与理解支持！", Toast.LENGTH_LONG).show();
            }
        });

        //显示
        builder.create().show();
    }

}
