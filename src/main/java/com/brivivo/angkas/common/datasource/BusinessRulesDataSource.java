/*
 * Reads and writes the stored rules: the allocator endpoint, add-ons by id or as a set, the
 * contact, the resolution, the rule timestamps and the service zone code. Add-ons, contact,
 * timestamps and zone code each have a getter and a saver; endpoint and resolution have getters
 * only. saveBusinessRules stores a whole rules object at once.
 */
package com.brivivo.angkas.common.datasource;

import com.brivivo.angkas.common.models.BusinessRules;
import com.brivivo.angkas.common.models.BusinessRulesAddOn;
import com.brivivo.angkas.common.models.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The business rules shared by the apps, kept on the device.
 */
public interface BusinessRulesDataSource {

    String getAllocatorEndpoint();

    BusinessRulesAddOn getAddOn(String addOnId);

    Set<BusinessRulesAddOn> getAddOns();

    void saveAddOns(List<BusinessRulesAddOn> addOns);

    Contact getContact();

    void saveContact(Contact contact);

    int getResolution();

    ArrayList<Long> getBusinessRulesTimestamps();

    void saveBusinessRulesTimestamps(ArrayList<Long> timestamps);

    String getServiceZoneCode();

    void saveServiceZoneCode(String code);

    void saveBusinessRules(BusinessRules rules);

}
