/*
 * Collects request parameters as name/value Param entries in the order they are added, keeping
 * duplicate names.
 */
package com.drabeto.cloud.okhttp;

import java.util.ArrayList;

public class BasePost {
  ArrayList<Param> params = new ArrayList<>();
  public ArrayList<Param> getParams(){
    return params;
  }

  public void putParam(String name,String value){
    params.add(new Param(name,value));
  }

}
