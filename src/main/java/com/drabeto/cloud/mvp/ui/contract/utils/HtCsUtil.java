/*
 * Copies the fields of a contract's signer entries from GetHtDetailEntity.DataDto into Gson
 * JsonObject properties, with one static helper for each signer kind. Each helper writes into the
 * object the caller passes in and returns that same object, so it can be chained or added straight
 * to an array. Keys use the same names as the entity getters. Calling a helper again on the same
 * object overwrites those keys rather than duplicating them.
 */
package com.drabeto.cloud.mvp.ui.contract.utils;

import com.google.gson.JsonObject;
import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;

public class HtCsUtil {


    /**
     * Writes ten properties, including the two boolean flags and their text forms. Gson stores a
     * null getter value as JSON null, so the key is still present.
     */
    public static JsonObject getSignUsersDto(JsonObject jsonObject, GetHtDetailEntity.DataDto.SignUsersDto signUsersDto) {
        jsonObject.addProperty("contractInfoId", signUsersDto.getContractInfoId());
        jsonObject.addProperty("subjectId", signUsersDto.getSubjectId());
        jsonObject.addProperty("subjectName", signUsersDto.getSubjectName());
        jsonObject.addProperty("subjectFlag", signUsersDto.isSubjectFlag());
        jsonObject.addProperty("userId", signUsersDto.getUserId());
        jsonObject.addProperty("realName", signUsersDto.getRealName());
        jsonObject.addProperty("phone", signUsersDto.getPhone());
        jsonObject.addProperty("firstFlag", signUsersDto.isFirstFlag());
        jsonObject.addProperty("firstFlagStr", signUsersDto.getFirstFlagStr());
        jsonObject.addProperty("subjectFlagStr", signUsersDto.getSubjectFlagStr());
        return jsonObject;
    }


    /**
     * Writes only the person and seal fields, with no subject or user ids, so a caller that needs
     * those must add them separately.
     */
    public static JsonObject getSignSubjectUsersDto(JsonObject json, GetHtDetailEntity.DataDto.SignSubjectUsersDto signSubjectUsersDto) {
        json.addProperty("realName", signSubjectUsersDto.getRealName());
        json.addProperty("phone", signSubjectUsersDto.getPhone());
        json.addProperty("qysSealId", signSubjectUsersDto.getQysSealId());
        json.addProperty("qysSealName", signSubjectUsersDto.getQysSealName());
        json.addProperty("qysSealImg", signSubjectUsersDto.getQysSealImg());
        return json;
    }


    /**
     * Uses the same keys as getPartySignUsersDto plus qysSignType.
     */
    public static JsonObject getPartySignSubjectUsersDto(JsonObject jsonObject, GetHtDetailEntity.DataDto.PartySignSubjectUsersDto partySignSubjectUsersDto) {
        jsonObject.addProperty("subjectResource", partySignSubjectUsersDto.getSubjectResource());
        jsonObject.addProperty("subjectId", partySignSubjectUsersDto.getSubjectId());
        jsonObject.addProperty("subjectName", partySignSubjectUsersDto.getSubjectName());
        jsonObject.addProperty("realName", partySignSubjectUsersDto.getRealName());
        jsonObject.addProperty("phone", partySignSubjectUsersDto.getPhone());
        jsonObject.addProperty("userId", partySignSubjectUsersDto.getUserId());
        jsonObject.addProperty("qysSignType", partySignSubjectUsersDto.getQysSignType());
        return jsonObject;
    }

    /**
     * Writes the six subject and user keys it shares with getPartySignSubjectUsersDto, without
     * qysSignType.
     */
    public static JsonObject getPartySignUsersDto(JsonObject jsonObject, GetHtDetailEntity.DataDto.PartySignUsersDto signSubjectUsersDto) {
        jsonObject.addProperty("subjectResource", signSubjectUsersDto.getSubjectResource());
        jsonObject.addProperty("subjectId", signSubjectUsersDto.getSubjectId());
        jsonObject.addProperty("subjectName", signSubjectUsersDto.getSubjectName());
        jsonObject.addProperty("realName", signSubjectUsersDto.getRealName());
        jsonObject.addProperty("phone", signSubjectUsersDto.getPhone());
        jsonObject.addProperty("userId", signSubjectUsersDto.getUserId());
        return jsonObject;
    }

}
