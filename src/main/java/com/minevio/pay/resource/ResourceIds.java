/*
 * Gives static getters for the Android resource ids used by the pay screens: view ids, layouts,
 * drawables, strings and one dialog style. All but one are read from the R class of
 * com.minevio.pay, and one is a platform color. Code elsewhere can ask for an id through a method
 * instead of naming R fields directly. Each getter only returns the field's value and does not
 * inflate, load or cache anything. The caller still needs a Context or an inflated view to turn an
 * id into text, an image or a view.
 */
package com.minevio.pay.resource;

import com.minevio.pay.R;

public class ResourceIds {

    /**
     * Returns an R.id value, which only finds something when passed to findViewById on a view
     * hierarchy that contains a view with that id.
     */
    public static int getPayTvDialogId() {
        return R.id.pay_tv_dialog;
    }

    public static int getNCodeGreenBgId() {
        return R.drawable.n_code_green_bg;
    }

    public static int getNRightSelectId() {
        return R.drawable.n_right_select;
    }

    /**
     * The three scan logos are drawable ids, used with setImageResource or Context.getDrawable;
     * they choose an image, not a view.
     */
    public static int getQqScanLogoId() {
        return R.drawable.qq_scan_logo;
    }

    public static int getWxScanLogoId() {
        return R.drawable.wx_scan_logo;
    }

    public static int getZfbScanLogoId() {
        return R.drawable.zfb_scan_logo;
    }

    /**
     * Layout ids are meant for LayoutInflater.inflate or setContentView, unlike the R.id values,
     * which look up views inside an already inflated layout.
     */
    public static int getPayResultLayoutId() {
        return R.layout.pay_result;
    }

    public static int getDialogProgressinfoLayoutId() {
        return R.layout.dialog_progressinfo;
    }

    public static int getDialogInfoLayoutId() {
        return R.layout.dialog_info;
    }

    public static int getPayFinshId() {
        return R.id.pay_finsh;
    }

    public static int getImgId() {
        return R.id.img;
    }

    public static int getIvImgstateId() {
        return R.id.iv_imgstate;
    }

    public static int getIvPayTypeId() {
        return R.id.iv_payType;
    }

    public static int getLayBackId() {
        return R.id.layBack;
    }

    public static int getPayLayBackId() {
        return R.id.pay_lay_back;
    }

    public static int getLlStateId() {
        return R.id.ll_state;
    }

    public static int getPayCompleteId() {
        return R.id.pay_complete;
    }

    public static int getPayTitleId() {
        return R.id.pay_title;
    }

    public static int getPayShowQrcodeLayoutId() {
        return R.layout.pay_show_qrcode;
    }

    public static int getRlPayMchId() {
        return R.id.rl_pay_mch;
    }

    public static int getTvMoneyId() {
        return R.id.tv_money;
    }

    public static int getTvOrderNoId() {
        return R.id.tv_orderNo;
    }

    public static int getTvOrderStateId() {
        return R.id.tv_order_state;
    }

    public static int getTvOrderTimeId() {
        return R.id.tv_order_time;
    }

    public static int getTvPayBodyId() {
        return R.id.tv_pay_body;
    }

    public static int getTvPayInfoId() {
        return R.id.tv_pay_info;
    }

    public static int getBtnCancelId() {
        return R.id.btnCancel;
    }

    public static int getTvPayMchId() {
        return R.id.tv_pay_mch;
    }

    public static int getBtnOkId() {
        return R.id.btnOk;
    }

    public static int getTvPayMchOrderId() {
        return R.id.tv_pay_mch_order;
    }

    /**
     * Reads the platform's android.R rather than this package's R, so it names the framework's
     * transparent color instead of one defined in this package.
     */
    public static int getTransparentColorId() {
        return android.R.color.transparent;
    }

    public static int getTvPayTelId() {
        return R.id.tv_pay_tel;
    }

    /**
     * R.id.content here is this package's id, not the framework's android.R.id.content, even
     * though the names match, so the two are not interchangeable.
     */
    public static int getContentId() {
        return R.id.content;
    }

    public static int getTvPayTransNoId() {
        return R.id.tv_pay_transNo;
    }

    public static int getPayEtContentId() {
        return R.id.pay_et_content;
    }

    public static int getTvPayWxOrderId() {
        return R.id.tv_pay_wx_order;
    }

    public static int getIconPayColorId() {
        return R.drawable.icon_pay_color;
    }

    public static int getTvBankId() {
        return R.id.tv_bank;
    }

    public static int getIconQqColorId() {
        return R.drawable.icon_qq_color;
    }

    public static int getTxPayWxTitleId() {
        return R.id.tx_pay_wx_title;
    }

    public static int getIvPayImageId() {
        return R.id.iv_pay_image;
    }

    public static int getPayWxStrId() {
        return R.id.pay_wx_str;
    }

    public static int getPayHelpIcoId() {
        return R.id.pay_help_ico;
    }

    /**
     * String resource ids; turn them into text with Context.getString, or pass them straight to
     * TextView.setText(int).
     */
    public static int getPayQqOrderNoStringId() {
        return R.string.pay_qq_order_no;
    }

    public static int getPayImgId() {
        return R.id.pay_img;
    }

    public static int getPayRcodeInfoStringId() {
        return R.string.pay_rcode_info;
    }

    public static int getPayImgLayId() {
        return R.id.pay_img_lay;
    }

    public static int getPaySuccessPromptStringId() {
        return R.string.pay_success_prompt;
    }

    public static int getPayLayReversId() {
        return R.id.pay_lay_revers;
    }

    public static int getPayZfbOrderNoStringId() {
        return R.string.pay_zfb_order_no;
    }

    public static int getPayLayTitlebarId() {
        return R.id.pay_lay_titlebar;
    }

    public static int getPayZfbRcodeInfoStringId() {
        return R.string.pay_zfb_rcode_info;
    }

    public static int getPayLogoLayId() {
        return R.id.pay_logo_lay;
    }

    public static int getPayZfbScanStateInfoStringId() {
        return R.string.pay_zfb_scan_state_info;
    }

    public static int getPayLogoTitleId() {
        return R.id.pay_logo_title;
    }

    /**
     * A style resource id, for places that expect a theme id, such as the Dialog(Context, int)
     * constructor.
     */
    public static int getMyDialogStyleId() {
        return R.style.my_dialog;
    }

    public static int getPayMoneyId() {
        return R.id.pay_money;
    }

    public static int getPayOrderNoId() {
        return R.id.pay_order_no;
    }

    public static int getPayStopId() {
        return R.id.pay_stop;
    }

    public static int getPayStrTxtCancelStringId() {
        return R.string.pay_str_txtCancel;
    }

    public static int getPayStrBtnOkStringId() {
        return R.string.pay_str_btnOk;
    }

    public static int getPayTitleQqStringId() {
        return R.string.pay_title_qq;
    }

    public static int getPayTitleZfbStringId() {
        return R.string.pay_title_zfb;
    }

    public static int getPayTvInfoId() {
        return R.id.pay_tv_info;
    }

    public static int getPayUnFinishedStringId() {
        return R.string.pay_unFinished;
    }

    /**
     * As with content above, this is this package's R.id.title, not android.R.id.title, so it only
     * matches views declared with that id in this package's layouts.
     */
    public static int getTitleId() {
        return R.id.title;
    }

    /**
     * A string id, resolved like the other string getters, through Context.getString or
     * setText(int).
     */
    public static int getDialogTitlePromptStringId() {
        return R.string.dialog_title_prompt;
    }

}
