/*
 * Describes one withdrawal method: id, name, code, scene and scene name, maximum, minimum and fee
 * as strings, plus an int status and an int create_time. Every field has a plain getter and setter
 * with no checks or defaults.
 */
package com.ixvera.pinkparty.wallet.bean;

import java.io.Serializable;

public class WithdrawBean implements Serializable {

    private int aid;
    private String method_name;
    private String method_code;
    private String method_scene;
    /**
     * Limits are strings, so compare them only after parsing: as text "100" sorts before "20".
     */
    private String method_max;
    private String method_min;
    private String method_fee;
    private int status;
    /**
     * Stored as an int, so no value above 2147483647 can be held.
     */
    private int create_time;

    /**
     * Carried alongside method_scene; nothing here links the two values.
     */
    private String method_scene_name;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getMethod_code() {
        return method_code;
    }

    public void setMethod_code(String method_code) {
        this.method_code = method_code;
    }

    public String getMethod_scene() {
        return method_scene;
    }

    public void setMethod_scene(String method_scene) {
        this.method_scene = method_scene;
    }

    public String getMethod_max() {
        return method_max;
    }

    public void setMethod_max(String method_max) {
        this.method_max = method_max;
    }

    public String getMethod_min() {
        return method_min;
    }

    public void setMethod_min(String method_min) {
        this.method_min = method_min;
    }

    public String getMethod_fee() {
        return method_fee;
    }

    public void setMethod_fee(String method_fee) {
        this.method_fee = method_fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getMethod_scene_name() {
        return method_scene_name;
    }

    public void setMethod_scene_name(String method_scene_name) {
        this.method_scene_name = method_scene_name;
    }
}
