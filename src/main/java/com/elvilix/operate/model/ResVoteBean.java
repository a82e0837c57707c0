package com.elvilix.operate.model;

/**
 * Reply of NewsAction.vote. Nothing reads its fields, so none are declared.
 */
public class ResVoteBean {
}
