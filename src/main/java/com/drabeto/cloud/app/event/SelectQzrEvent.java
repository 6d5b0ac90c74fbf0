/*
 * Carries signer selections from GetHtDetailEntity in one of two shapes, chosen by constructor.
 * One shape is two lists, of SignUsersDto and PartySignUsersDto; the other is a single
 * PartySignSubjectUsersDto with an int isQsgr. isJf is set in both shapes, and the setters can
 * later mix the two.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;

import java.util.List;

public class SelectQzrEvent extends BaseEvent {
    private boolean isJf;

    /**
     * Both lists are stored by reference, so the receiver sees the sender's own list objects.
     */
    private List<GetHtDetailEntity.DataDto.SignUsersDto> signUsersDtos;
    private List<GetHtDetailEntity.DataDto.PartySignUsersDto> partySignUsersDtos;

    private GetHtDetailEntity.DataDto.PartySignSubjectUsersDto partySignSubjectUsersDto;

    /**
     * This is an int, not a boolean. It stays 0 when the list constructor is used.
     */
    private int isQsgr;

    /**
     * Leaves partySignSubjectUsersDto null and isQsgr 0, so a receiver must check which shape it
     * received before reading.
     */
    public SelectQzrEvent(boolean isJf, List<GetHtDetailEntity.DataDto.SignUsersDto> signUsersDtos, List<GetHtDetailEntity.DataDto.PartySignUsersDto> partySignUsersDtos) {
        this.isJf = isJf;
        this.signUsersDtos = signUsersDtos;
        this.partySignUsersDtos = partySignUsersDtos;
    }

    /**
     * Leaves both lists null, so getSignUsersDtos and getPartySignUsersDtos return null for an
     * event built this way.
     */
    public SelectQzrEvent(boolean isJf, GetHtDetailEntity.DataDto.PartySignSubjectUsersDto partySignSubjectUsersDto, int isQsgr) {
        this.isJf = isJf;
        this.partySignSubjectUsersDto = partySignSubjectUsersDto;
        this.isQsgr = isQsgr;
    }

    public boolean isJf() {
        return isJf;
    }

    public void setJf(boolean jf) {
        isJf = jf;
    }

    public List<GetHtDetailEntity.DataDto.SignUsersDto> getSignUsersDtos() {
        return signUsersDtos;
    }

    public void setSignUsersDtos(List<GetHtDetailEntity.DataDto.SignUsersDto> signUsersDtos) {
        this.signUsersDtos = signUsersDtos;
    }

    public List<GetHtDetailEntity.DataDto.PartySignUsersDto> getPartySignUsersDtos() {
        return partySignUsersDtos;
    }

    public void setPartySignUsersDtos(List<GetHtDetailEntity.DataDto.PartySignUsersDto> partySignUsersDtos) {
        this.partySignUsersDtos = partySignUsersDtos;
    }

    public GetHtDetailEntity.DataDto.PartySignSubjectUsersDto getPartySignSubjectUsersDto() {
        return partySignSubjectUsersDto;
    }

    public void setPartySignSubjectUsersDto(GetHtDetailEntity.DataDto.PartySignSubjectUsersDto partySignSubjectUsersDto) {
        this.partySignSubjectUsersDto = partySignSubjectUsersDto;
    }

    public int getIsQsgr() {
        return isQsgr;
    }

    public void setIsQsgr(int isQsgr) {
        this.isQsgr = isQsgr;
    }
}
