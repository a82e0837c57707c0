/*
 * Wraps one row of a home-screen list for a multi-item RecyclerView adapter from the
 * BaseRecyclerViewAdapterHelper library. getItemType hands the adapter the row's view type, which
 * is one of the six constants, and the row has a field for each kind of payload. Callers set the
 * type with setType and fill the matching payload through its setter. Nothing ties the two
 * together, so which payload a row holds depends only on the setters the caller used.
 */
package com.cyneno.invest.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elvilix.operate.model.NewsItemBean;
import com.elvilix.operate.model.ResGuideLiveBean;
import com.elvilix.operate.model.ResImageListBean;
import com.elvilix.operate.model.ResProGroupListBean;

public class HomeDateBean implements MultiItemEntity {

    /**
     * The values 0 to 5 are what getItemType returns, so they must stay distinct for the adapter
     * to tell the row kinds apart.
     */
    public static final int TICKET = 0;
    public static final int BANNER = 1;
    public static final int PRODUCT = 2;
    public static final int BOBAO = 3;
    public static final int PLAZA = 4;
    public static final int CHANGE = 5;

    /**
     * Public, and also set through setType. If it is never set it stays 0, which equals TICKET, so
     * that row is reported as a ticket row.
     */
    public int itemType;
    /**
     * banner 数据
     */
    private ResImageListBean bannerData;

    /**
     * 产品分组数据
     */
    private ResProGroupListBean proGroupData;

    /**
     * 播报数据
     */
    private ResGuideLiveBean profitListBean;


    /**
     * 交易广场
     */
    private PlazaBean plazaBean;


    private NoticeDataBean noticeDataBean;

    private NoviceTicketBean noviceTicketBean;

    private NewsItemBean chanceData;


    public static int getTICKET() {
        return TICKET;
    }

    public ResImageListBean getBannerData() {
        return bannerData;
    }

    public void setBannerData(ResImageListBean bannerData) {
        this.bannerData = bannerData;
    }

    public ResProGroupListBean getProGroupData() {
        return proGroupData;
    }

    public void setProGroupData(ResProGroupListBean proGroupData) {
        this.proGroupData = proGroupData;
    }

    public ResGuideLiveBean getProfitListBean() {
        return profitListBean;
    }

    public void setProfitListBean(ResGuideLiveBean profitListBean) {
        this.profitListBean = profitListBean;
    }

    public void setNoticeDataBean(NoticeDataBean noticeDataBean) {
        this.noticeDataBean = noticeDataBean;
    }

    public NoticeDataBean getNoticeDataBean() {
        return noticeDataBean;
    }

    public void setNoviceTicketBean(NoviceTicketBean noviceTicketBean) {
        this.noviceTicketBean = noviceTicketBean;
    }

    public NoviceTicketBean getNoviceTicketBean() {
        return noviceTicketBean;
    }

    public void setplazaBean(PlazaBean plazaBean) {
        this.plazaBean = plazaBean;
    }

    public PlazaBean getplazaBean() {
        return plazaBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setType(int type) {
        this.itemType = type;
    }

    public void setChanceData(NewsItemBean chanceData) {
        this.chanceData = chanceData;
    }

    public NewsItemBean getChanceData() {
        return chanceData;
    }
}
