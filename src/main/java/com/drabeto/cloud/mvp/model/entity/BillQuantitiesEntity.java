package com.drabeto.cloud.mvp.model.entity;

public class BillQuantitiesEntity {
}
