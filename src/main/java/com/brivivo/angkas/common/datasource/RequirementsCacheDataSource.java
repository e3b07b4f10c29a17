/*
 * Locally stored requirements data: the requirement items, the profile status as a Single, the
 * service zone code, the user type and the business rule timestamps, plus flushUserData to clear
 * the user's stored data.
 */
package com.brivivo.angkas.common.datasource;

import com.brivivo.angkas.common.models.RequirementItemType;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public interface RequirementsCacheDataSource {

    List<RequirementItemType> getRequirementItems();

    Single<Boolean> getProfileStatus();

    String getServiceZoneCode();

    String getUserType();

    ArrayList<Long> getBusinessRulesTimestamps();

    void flushUserData();

}
