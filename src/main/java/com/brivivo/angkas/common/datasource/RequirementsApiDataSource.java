/*
 * Server calls for the requirements flow: fetch and save the push token, sign out, and check an
 * account's ban status for a given user type.
 */
package com.brivivo.angkas.common.datasource;

import com.brivivo.angkas.common.models.BanStatus;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface RequirementsApiDataSource {

    Single<String> getPushToken();

    Completable savePushToken(String token);

    Completable signOut();

    Single<BanStatus> checkAccountStatus(String userType);

}
