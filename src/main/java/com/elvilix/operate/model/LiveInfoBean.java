/*
 * Holds the details of one live session as plain mutable state: private fields, each read and
 * written only through a matching getter and setter, with no checks, derived values or defaults
 * beyond Java's own. Accessor names keep the snake_case of the fields (getIs_online, getQ_start),
 * so code that binds by property name sees exactly those spellings. The class is Serializable, and
 * its list of AnalystTimeBean travels with it.
 */
package com.elvilix.operate.model;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves the int fields at 0 and the
 * String and List fields null until a setter runs. No serialVersionUID is declared, so Java
 * derives one from the class shape, and adding or removing fields changes it.
 */
public class LiveInfoBean implements Serializable {

    private int type;
    private String id;
    private String title;
    private String index_img;
    private String cover_img;
    private String title_img;
    private String lecturer;
    private String lecturer_rank;
    private String head_img;
    private String stat_day;
    private String description;
    private String q_start;
    private String day_hour;
    /**
     * Like type and status, this is a raw int given no meaning here; any int is accepted, and an
     * unset value reads as 0.
     */
    private int is_online;
    private String text_live;
    private String prompt;
    private String url;
    private int status;
    /**
     * Java serialization of this bean succeeds only if the list assigned here and each of its
     * elements are Serializable at runtime.
     */
    private List<AnalystTimeBean> live_timespan;
    /**
     * Kept as a String, not a number, so callers that need a count must parse it and handle null
     * or non-numeric text.
     */
    private String online_user;
    private String add_time;
    private String talk_room;

    public String getAdd_time() {
        return add_time;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getDay_hour() {
        return day_hour;
    }

    public String getDescription() {
        return description;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getId() {
        return id;
    }

    public String getIndex_img() {
        return index_img;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getLecturer_rank() {
        return lecturer_rank;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this bean.
     */
    public List<AnalystTimeBean> getLive_timespan() {
        return live_timespan;
    }

    public String getOnline_user() {
        return online_user;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getQ_start() {
        return q_start;
    }

    public String getStat_day() {
        return stat_day;
    }

    public int getStatus() {
        return status;
    }

    public String getTalk_room() {
        return talk_room;
    }

    public String getText_live() {
        return text_live;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_img() {
        return title_img;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDay_hour(String day_hour) {
        this.day_hour = day_hour;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex_img(String index_img) {
        this.index_img = index_img;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public void setLecturer_rank(String lecturer_rank) {
        this.lecturer_rank = lecturer_rank;
    }

    public void setLive_timespan(List<AnalystTimeBean> live_timespan) {
        this.live_timespan = live_timespan;
    }

    public void setOnline_user(String online_user) {
        this.online_user = online_user;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setQ_start(String q_start) {
        this.q_start = q_start;
    }

    public void setStat_day(String stat_day) {
        this.stat_day = stat_day;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalk_room(String talk_room) {
        this.talk_room = talk_room;
    }

    public void setText_live(String text_live) {
        this.text_live = text_live;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_img(String title_img) {
        this.title_img = title_img;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
