/*
 * Turns four Firebase DataSnapshots, each wrapped in Solo, into one BusinessRules object. It reads
 * them by index 0 to 3 as the global, global zone, user and user zone sections. The businessRules
 * getter calls one parser per section, and each parser checks that its required child nodes exist
 * before it maps them into models through SnapshotUtil. The global, user and user zone parsers
 * keep their result in a private field and return it on later calls, while the global zone parser
 * rebuilds its result every time. A list that is not empty must hold at least four entries,
 * because indexes 1 to 3 are read without a size check.
 */
package com.brivivo.angkas.biker.response

import com.google.firebase.database.DataSnapshot
import com.brivivo.angkas.biker.extensions.uppercased
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.biker.models.CreditWallet
import com.brivivo.angkas.biker.models.GlobalZoneBusinessRules
import com.brivivo.angkas.biker.models.ServiceTypeRules
import com.brivivo.angkas.biker.models.UserBusinessRules
import com.brivivo.angkas.biker.models.UserZoneBusinessRules
import com.brivivo.angkas.common.models.Contact
import com.brivivo.angkas.common.models.Emergency
import com.brivivo.angkas.common.models.GlobalAddOn
import com.brivivo.angkas.common.models.GlobalAddOnCategory
import com.brivivo.angkas.common.models.GlobalBusinessRules
import com.brivivo.angkas.common.models.GlobalServiceTypeRules
import com.brivivo.angkas.common.models.Resolution
import com.brivivo.angkas.common.models.ServiceZoneAddOn
import com.brivivo.angkas.common.models.Solo
import com.brivivo.angkas.common.models.Support
import com.brivivo.angkas.common.models.SurgeThresholds
import com.brivivo.angkas.common.utils.SnapshotUtil

// Snapshots are expected in order: global, global zone, user, user zone.
class BusinessRulesResponse(private val rulesSnapshotList: ArrayList<Solo<DataSnapshot>>) {
    /**
     * These are the child node names read from the snapshots. Some, such as KEY_GLOBE and
     * KEY_SMART, are used at more than one level of the tree.
     */
    companion object {
        private const val KEY_ALLOCATOR_ENDPOINT = "allocatorEndpoint"
        private const val KEY_BOOKING = "booking"
        private const val KEY_CATEGORY = "category"
        private const val KEY_CONTACT = "contact"
        private const val KEY_CREDIT_WALLET = "creditWallet"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_EMERGENCY = "emergency"
        private const val KEY_ENABLE_CASH_OUT_FROM_WALLET = "enableCashOutFromWallet"
        private const val KEY_GLOBE = "globe"
        private const val KEY_HELPDESK = "helpdesk"
        private const val KEY_HIGH_SURGE = "highSurge"
        private const val KEY_IS_ECASH_ENABLED = "isECashEnabled"
        private const val KEY_IS_SERVICEABLE = "isServiceable"
        private const val KEY_IS_VISIBLE = "isVisible"
        private const val KEY_LABEL = "label"
        private const val KEY_MAX_MIN_TO_WAIT_CUSTOMER = "maxMinToWaitCustomer"
        private const val KEY_MIN = "min"
        private const val KEY_MIN_BALANCE_TO_CASH_OUT = "minBalanceToCashOut"
        private const val KEY_PROMO = "promo"
        private const val KEY_RESOLUTION = "resolution"
        private const val KEY_SAFETY_TIPS_NAG_FREQUENCY = "safetyTipsNagFrequency"
        private const val KEY_SELECTION = "selection"
        private const val KEY_SERVICE_TYPES = "serviceTypes"
        private const val KEY_SMART = "smart"
        private const val KEY_SUPPORT = "support"
        private const val KEY_SURGE_THRESHOLDS = "surgeThresholds"
        private const val KEY_TIME_TO_ACCEPT = "timeToAccept"
        private const val KEY_TRANSACTION_LIMIT = "transactionLimit"
        private const val KEY_UPDATED_AT = "updatedAt"
        private const val KEY_ADDITIONAL_FEE = "additionalFee"
        private const val KEY_ADD_ONS = "addOns"
        private const val KEY_ADD_ON_CATEGORIES = "addOnCategories"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_BOOKING_CANCEL_FREEZE = "bookingCancelFreeze"
    }

    /**
     * Each field holds a parsed section and is set through apply when parsing succeeds. Null means
     * the section has not been parsed yet, or its required nodes were missing, in which case it is
     * parsed again on the next call.
     */
    private var globalBusinessRules: GlobalBusinessRules? = null
    private var globalZoneBusinessRules: GlobalZoneBusinessRules? = null
    private var userBusinessRules: UserBusinessRules? = null
    private var userZoneBusinessRules: UserZoneBusinessRules? = null

    /**
     * This getter is rebuilt on every access. Each value comes from exactly one section: contact,
     * wallet and service-type rules from the user zone; the endpoint, booking resolution, e-cash
     * flag and global add-ons from the global section; the transaction limit, zone add-ons and
     * cancel freeze from the global zone; the wait, nag and cash-out values from the user section.
     * If a section is missing, every value drawn from it is null.
     */
    val businessRules: BusinessRules get() {
        val allocatorEndpoint = getGlobalBusinessRules()?.allocatorEndpoint
        val contact = getUserZoneBusinessRules()?.contact
        val booking = getGlobalBusinessRules()?.resolution?.booking

        // The timestamps keep a fixed order: global, global zone, user, user zone. A slot is null
        // when its section could not be built, so consumers can compare the four by position.
        val updatedAtList = arrayListOf(
            getGlobalBusinessRules()?.updatedAt,
            getGlobalZoneBusinessRules()?.updatedAt,
            getUserBusinessRules()?.updatedAt,
            getUserZoneBusinessRules()?.updatedAt
        )
        val maxMinToWaitCustomer = getUserBusinessRules()?.maxMinToWaitCustomer
        val safetyTipsNagFrequency = getUserBusinessRules()?.safetyTipsNagFrequency
        val wallet = getUserZoneBusinessRules()?.creditWallet
        val transactionLimit = getGlobalZoneBusinessRules()?.transactionLimitAmount
        val minBalanceToCashOut = getUserBusinessRules()?.minBalanceToCashOut
        val enableCashOutFromWallet = getUserBusinessRules()?.enableCashOutFromWallet
        val serviceTypeRulesList = getUserZoneBusinessRules()?.serviceTypeRulesList
        val isECashEnabled = getGlobalBusinessRules()?.isECashEnabled
        val addOns = getGlobalBusinessRules()?.addOns
        val zoneAddOns = getGlobalZoneBusinessRules()?.addOns
        val bookingCancelFreeze = getGlobalZoneBusinessRules()?.bookingCancelFreeze

        // Only the booking integer of the global Resolution is passed as resolution; the promo
        // value is not forwarded.
        return BusinessRules(
            allocatorEndpoint = allocatorEndpoint,
            contact = contact,
            resolution = booking,
            timestamps = updatedAtList as ArrayList<Long>,
            maxMinToWaitCustomer = maxMinToWaitCustomer,
            safetyTipsNagFrequency = safetyTipsNagFrequency,
            creditWallet = wallet,
            transactionLimitAmount = transactionLimit,
            minBalanceToCashOut = minBalanceToCashOut,
            enableCashOutFromWallet = enableCashOutFromWallet,
            serviceTypeRules = serviceTypeRulesList,
            isECashEnabled = isECashEnabled,
            globalAddOns = addOns,
            serviceZoneAddOns = zoneAddOns,
            bookingCancelFreeze = bookingCancelFreeze
        )
    }

    /**
     * The cached value is returned first, so snapshot 0 is parsed at most once after it succeeds.
     */
    private fun getGlobalBusinessRules(): GlobalBusinessRules? {
        if (globalBusinessRules != null) {
            return globalBusinessRules
        }

        // An empty list yields null before any index is read, which keeps the access to index 0
        // from throwing.
        if (rulesSnapshotList.isEmpty()) {
            return null
        }

        val snapshot: DataSnapshot? = rulesSnapshotList[0].value
        val resolutionSnapshot = snapshot?.child(KEY_RESOLUTION)
        val surgeThresholdsSnapshot = snapshot?.child(KEY_SURGE_THRESHOLDS)
        val serviceTypesSnapshot = snapshot?.child(KEY_SERVICE_TYPES)
        val addOnsSnapshot = snapshot?.child(KEY_ADD_ONS)
        val addOnCategoriesSnapshot = snapshot?.child(KEY_ADD_ON_CATEGORIES)

        // The snapshot and its resolution, surgeThresholds, serviceTypes and addOns children must
        // all exist. addOnCategories is optional: a missing node has no children, so it yields an
        // empty category list.
        if (SnapshotUtil.isNotNullAndExists(snapshot) && SnapshotUtil.isNotNullAndExists(resolutionSnapshot)
            && SnapshotUtil.isNotNullAndExists(surgeThresholdsSnapshot)
            && SnapshotUtil.isNotNullAndExists(serviceTypesSnapshot) && SnapshotUtil.isNotNullAndExists(addOnsSnapshot)
        ) {
            // The existence checks above guarantee these child snapshots are non-null, which is
            // what the !! assertions rely on.
            val resolution = getResolution(snapshot = resolutionSnapshot!!)
            val surgeThresholds = getSurgeThresholds(snapshot = surgeThresholdsSnapshot!!)
            val globalServiceTypeRulesList =
                getGlobalServiceTypeRulesList(snapshot = serviceTypesSnapshot!!)
            val addOnCategories = getAddOnCategories(snapshot = addOnCategoriesSnapshot)
            val addOns = getAddOns(snapshot = addOnsSnapshot)

            return GlobalBusinessRules(
                updatedAt = SnapshotUtil.getNumber(snapshot, KEY_UPDATED_AT).toLong(),
                addOns = addOns,
                addOnCategories = addOnCategories,
                allocatorEndpoint = SnapshotUtil.getString(snapshot, KEY_ALLOCATOR_ENDPOINT),
                resolution = resolution,
                surgeThresholds = surgeThresholds,
                serviceTypesRulesList = globalServiceTypeRulesList,
                isECashEnabled = SnapshotUtil.getBoolean(snapshot, KEY_IS_ECASH_ENABLED)
            ).apply {
                // The result is cached only on success, so a failed parse is attempted again on
                // the next call.
                globalBusinessRules = this
            }
        }
        return null
    }

    /**
     * This parser never reads globalZoneBusinessRules back, so it parses snapshot 1 again on every
     * call, including each access to businessRules.
     */
    private fun getGlobalZoneBusinessRules(): GlobalZoneBusinessRules? {
        if (rulesSnapshotList.isEmpty()) {
            return null
        }

        val snapshot: DataSnapshot? = rulesSnapshotList[1].value
        val transactionLimitSnapshot = snapshot?.child(KEY_TRANSACTION_LIMIT)
        val addOnsSnapshot = snapshot?.child(KEY_ADD_ONS)

        return if (SnapshotUtil.isNotNullAndExists(snapshot) && SnapshotUtil.isNotNullAndExists(transactionLimitSnapshot)
            && SnapshotUtil.isNotNullAndExists(addOnsSnapshot)
        ) {
            // The transaction limit is read from amount inside the transactionLimit child, while
            // updatedAt and bookingCancelFreeze are read from the top level of the zone snapshot.
            GlobalZoneBusinessRules(
                updatedAt = SnapshotUtil.getNumber(snapshot, KEY_UPDATED_AT).toLong(),
                transactionLimitAmount = SnapshotUtil.getNumber(
                    transactionLimitSnapshot,
                    KEY_AMOUNT
                )
                    .toDouble(),
                addOns = getAddOnFees(snapshot = addOnsSnapshot),
                bookingCancelFreeze = SnapshotUtil.getNumber(snapshot, KEY_BOOKING_CANCEL_FREEZE)
                    .toInt()
            ).apply {
                globalZoneBusinessRules = this
            }
        } else {
            null
        }
    }

    /**
     * Cached after the first success, like the global section.
     */
    private fun getUserBusinessRules(): UserBusinessRules? {
        if (userBusinessRules != null) {
            return userBusinessRules
        }

        if (rulesSnapshotList.isEmpty()) {
            return null
        }

        val snapshot = rulesSnapshotList[2].value

        // Only the user snapshot itself must exist; each of its five fields is read directly
        // through SnapshotUtil with no per-key existence check.
        return if (SnapshotUtil.isNotNullAndExists(snapshot)) {
            UserBusinessRules(
                updatedAt = SnapshotUtil.getNumber(snapshot, KEY_UPDATED_AT).toLong(),
                maxMinToWaitCustomer = SnapshotUtil.getNumber(snapshot, KEY_MAX_MIN_TO_WAIT_CUSTOMER)
                    .toLong(),
                safetyTipsNagFrequency = SnapshotUtil.getNumber(
                    snapshot,
                    KEY_SAFETY_TIPS_NAG_FREQUENCY
                ).toLong(),
                minBalanceToCashOut = SnapshotUtil.getNumber(snapshot, KEY_MIN_BALANCE_TO_CASH_OUT)
                    .toDouble(),
                enableCashOutFromWallet = SnapshotUtil.getBoolean(
                    snapshot,
                    KEY_ENABLE_CASH_OUT_FROM_WALLET
                )
            ).apply {
                userBusinessRules = this
            }
        } else {
            null
        }
    }

    /**
     * Returns the cached value if there is one, otherwise parses snapshot 3.
     */
    private fun getUserZoneBusinessRules(): UserZoneBusinessRules? {
        if (userZoneBusinessRules != null) {
            return userZoneBusinessRules
        }

        if (rulesSnapshotList.isEmpty()) {
            return null
        }

        val snapshot = rulesSnapshotList[3].value
        val contactSnapshot = snapshot?.child(KEY_CONTACT)
        val creditWalletSnapshot = snapshot?.child(KEY_CREDIT_WALLET)
        val serviceTypesSnapshot = snapshot?.child(KEY_SERVICE_TYPES)

        // The contact, creditWallet and serviceTypes children are all required. Without any one of
        // them the whole section is null, and so are contact, wallet and service-type rules in
        // BusinessRules.
        if (SnapshotUtil.isNotNullAndExists(snapshot) && SnapshotUtil.isNotNullAndExists(contactSnapshot)
            && SnapshotUtil.isNotNullAndExists(creditWalletSnapshot) && SnapshotUtil.isNotNullAndExists(serviceTypesSnapshot)
        ) {
            val updatedAt = SnapshotUtil.getNumber(snapshot, KEY_UPDATED_AT).toLong()
            val contact = getContact(snapshot = contactSnapshot!!)
            val creditWallet = getCreditWallet(snapshot = creditWalletSnapshot!!)
            // This zone-wide timeToAccept is separate from the per-service-type timeToAccept
            // values read by getUserServiceTypeRulesList.
            val timeToAccept = SnapshotUtil.getNumber(snapshot, KEY_TIME_TO_ACCEPT).toLong()
            val userServiceTypeRulesList = getUserServiceTypeRulesList(snapshot = serviceTypesSnapshot!!)

            return UserZoneBusinessRules(
                updatedAt = updatedAt,
                contact = contact,
                creditWallet = creditWallet,
                timeToAccept = timeToAccept,
                serviceTypeRulesList = userServiceTypeRulesList
            ).apply {
                userZoneBusinessRules = this
            }
        } else {
            return null
        }
    }

    /**
     * Each child of addOns becomes a GlobalAddOn whose id is the child key. Its serviceTypes map
     * child keys to booleans, so a node {moto: true} gives the pair ("moto", true). serviceTypes
     * is null when SnapshotUtil.getSnapshot yields null, and a null or empty input gives an empty
     * list.
     */
    private fun getAddOns(snapshot: DataSnapshot?): ArrayList<GlobalAddOn> {
        val addOnList = ArrayList<GlobalAddOn>()
        snapshot?.children?.forEach { addonSnapshot ->
            val label = SnapshotUtil.getString(addonSnapshot, KEY_LABEL)
            val category = SnapshotUtil.getString(addonSnapshot, KEY_CATEGORY)
            val description = SnapshotUtil.getString(addonSnapshot, KEY_DESCRIPTION)
            val serviceTypesSnapshot = SnapshotUtil.getSnapshot(addonSnapshot, KEY_SERVICE_TYPES)

            val serviceTypes = if (serviceTypesSnapshot != null && serviceTypesSnapshot.children != null) {
                serviceTypesSnapshot.children.mapNotNull { serviceType ->
                    if (serviceType != null) {
                        serviceType.key!! to SnapshotUtil.getBoolean(serviceType)
                    } else {
                        null
                    }
                }
            } else {
                null
            }

            val key = addonSnapshot.key!!
            addOnList.add(
                GlobalAddOn(
                    id = key,
                    label = label,
                    category = category,
                    description = description,
                    serviceTypes = serviceTypes
                )
            )
        }
        return addOnList
    }

    /**
     * Each category's selection string is uppercased and matched against the enum constant names
     * of GlobalAddOnCategory.Type. For example "multiple" becomes "MULTIPLE" and matches, while
     * "foo" becomes "FOO", matches nothing and falls back to MULTIPLE.
     */
    private fun getAddOnCategories(snapshot: DataSnapshot?): ArrayList<GlobalAddOnCategory> {
        val addOnCategoryList = ArrayList<GlobalAddOnCategory>()
        snapshot?.children?.forEach { categorySnapshot ->
            val selectionType = SnapshotUtil.getString(categorySnapshot, KEY_SELECTION).uppercased()
            val id = categorySnapshot.key!!
            val label = SnapshotUtil.getString(categorySnapshot, KEY_LABEL)
            val type = GlobalAddOnCategory.Type.values()
                .firstOrNull { it.name == selectionType } ?: GlobalAddOnCategory.Type.MULTIPLE
            addOnCategoryList.add(
                GlobalAddOnCategory(
                    id = id,
                    label = label,
                    type = type
                )
            )
        }
        return addOnCategoryList
    }

    /**
     * Each add-on node mixes an isVisible flag with service-type children, so the flag key is
     * skipped when building fee pairs. For example {isVisible: true, moto: {additionalFee: 20}}
     * gives isVisible true and [("moto", 20)]. A null snapshot returns null rather than an empty
     * list.
     */
    private fun getAddOnFees(snapshot: DataSnapshot?): List<ServiceZoneAddOn>? {
        return snapshot?.children?.map { addOnSnapshot ->
            val isVisible = SnapshotUtil.getBoolean(addOnSnapshot, KEY_IS_VISIBLE)
            val serviceTypes = addOnSnapshot.children.mapNotNull { serviceType ->
                if (serviceType != null && serviceType.key != KEY_IS_VISIBLE) {
                    val key = serviceType.key!!
                    // The fee is truncated to Int, so 20.9 becomes 20.
                    val additionalFee = SnapshotUtil.getNumber(serviceType, KEY_ADDITIONAL_FEE).toInt()
                    key to additionalFee
                } else {
                    null
                }
            }

            val key = addOnSnapshot.key!!
            ServiceZoneAddOn(
                id = key,
                isVisible = isVisible,
                serviceTypesWithFee = serviceTypes
            )
        }
    }

    /**
     * Builds the contact from the helpdesk string plus the emergency and support children. Both
     * children come from child(), so absent nodes still reach their parsers.
     */
    private fun getContact(snapshot: DataSnapshot): Contact {
        val emergencySnapshot = snapshot.child(KEY_EMERGENCY)
        val emergency = getEmergency(snapshot = emergencySnapshot)
        val helpdesk = SnapshotUtil.getString(snapshot, KEY_HELPDESK)
        val supportSnapshot = snapshot.child(KEY_SUPPORT)
        val support = getSupport(snapshot = supportSnapshot)
        return Contact(
            emergency = emergency,
            helpdesk = helpdesk,
            support = support
        )
    }

    /**
     * The wallet carries only the min value, read as a Double.
     */
    private fun getCreditWallet(snapshot: DataSnapshot): CreditWallet {
        val min = SnapshotUtil.getNumber(snapshot, KEY_MIN).toDouble()
        return CreditWallet(
            min = min
        )
    }

    /**
     * Emergency and Support read the same globe and smart keys, each under its own parent node.
     */
    private fun getEmergency(snapshot: DataSnapshot): Emergency {
        return Emergency(
            globe = SnapshotUtil.getString(snapshot = snapshot, key = KEY_GLOBE),
            smart = SnapshotUtil.getString(snapshot = snapshot, key = KEY_SMART)
        )
    }

    /**
     * Both values are truncated to Int; only booking is used later by businessRules.
     */
    private fun getResolution(snapshot: DataSnapshot): Resolution {
        return Resolution(
            booking = SnapshotUtil.getNumber(snapshot = snapshot, key = KEY_BOOKING).toInt(),
            promo = SnapshotUtil.getNumber(snapshot = snapshot, key = KEY_PROMO).toInt()
        )
    }

    /**
     * Children that do not exist are skipped; each remaining key becomes a rule id together with
     * its isServiceable flag.
     */
    private fun getGlobalServiceTypeRulesList(snapshot: DataSnapshot): ArrayList<GlobalServiceTypeRules> =
        ArrayList<GlobalServiceTypeRules>().apply {
            snapshot.children.forEach { serviceType ->
                if (serviceType.exists()) {
                    val id = serviceType.key!!
                    val isServiceable = SnapshotUtil.getBoolean(serviceType, KEY_IS_SERVICEABLE)
                    val rules = GlobalServiceTypeRules(
                        id = id,
                        isServiceable = isServiceable
                    )
                    add(rules)
                }
            }
        }

    private fun getSupport(snapshot: DataSnapshot): Support {
        return Support(
            globe = SnapshotUtil.getString(snapshot = snapshot, key = KEY_GLOBE),
            smart = SnapshotUtil.getString(snapshot = snapshot, key = KEY_SMART)
        )
    }

    /**
     * highSurge is narrowed to Float, which can lose precision on large or very precise numbers.
     */
    private fun getSurgeThresholds(snapshot: DataSnapshot): SurgeThresholds {
        return SurgeThresholds(
            highSurge = SnapshotUtil.getNumber(snapshot = snapshot, key = KEY_HIGH_SURGE).toFloat()
        )
    }

    /**
     * Each existing child under serviceTypes becomes a rule keyed by its node key, with
     * timeToAccept truncated to Int.
     */
    private fun getUserServiceTypeRulesList(snapshot: DataSnapshot): ArrayList<ServiceTypeRules> =
        ArrayList<ServiceTypeRules>().apply {
            snapshot.children.forEach { serviceType ->
                if (serviceType.exists()) {
                    val id = serviceType.key!!
                    val timeToAccept =
                        SnapshotUtil.getNumber(serviceType, KEY_TIME_TO_ACCEPT).toInt()
                    val rules = ServiceTypeRules(
                        serviceTypeId = id,
                        timeToAccept = timeToAccept
                    )
                    add(rules)
                }
            }
        }
}
