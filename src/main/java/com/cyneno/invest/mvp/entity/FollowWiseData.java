/*
 * Lombok @Data generates accessors for these six string fields; unlike FollowData, this class is
 * not Serializable.
 */
package com.cyneno.invest.mvp.entity;

import lombok.Data;

@Data
public class FollowWiseData {

    private String level;
    private String head_img;
    private String nickname;
    private String id;
    private String profit_rate;
    private String integral;

}
