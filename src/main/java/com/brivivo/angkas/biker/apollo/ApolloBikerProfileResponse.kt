/*
 * Builds a BikerProfile from the first biker row of a profile query, filling vehicle, fleet and
 * wallet details from that biker's nested lists. The profile getter picks that row or
 * BikerProfile.EMPTY, and getProfile then calls one small helper per nested list. The vehicle
 * helpers return null for an empty list, while the fleet and wallet helpers index element zero
 * directly and so need at least one entry.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.BikerProfileQuery.Br_biker
import com.brivivo.angkas.biker.BikerProfileQuery.Br_bikers_fleet
import com.brivivo.angkas.biker.BikerProfileQuery.Br_fleet
import com.brivivo.angkas.biker.BikerProfileQuery.Br_vehicle
import com.brivivo.angkas.biker.BikerProfileQuery.Bw_biker_wallet
import com.brivivo.angkas.biker.BikerProfileQuery.Data
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloBikerProfileResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val profile: BikerProfile
        get() = data.br_bikers.let {
            when {
                it.isEmpty() -> BikerProfile.EMPTY
                else ->
                    getProfile(
                        it[0]
                    )
            }
        }

    private fun getProfile(biker: Br_biker): BikerProfile =
        BikerProfile(
            firebaseId = biker.firebase_id,
            bikerId = biker.id.toString(),
            displayName = "${biker.first_name} ${biker.last_name}",
            email = biker.email,
            gender = biker.gender.toString(),
            licensePlate = getPlateNumber(biker.br_vehicles),
            phoneNumber = biker.phone_number,
            photoUrl = biker.photo_url,
            vehicleModel = getVehicleModel(biker.br_vehicles),
            fleetCommissionRate = getFleet(biker.br_bikers_fleets).commission_rate.toString().toDouble(),
            walletId = getWalletId(biker.bw_biker_wallets),
            activationDate = (biker.onboarded_on ?: biker.created_on).toString(),
            fleetName = getFleet(biker.br_bikers_fleets).name,
            serviceTypeIds = getServiceTypeIds(biker.br_bikers_fleets)
        )

    private fun getPlateNumber(vehicles: List<Br_vehicle>): String? =
        vehicles.let {
            when {
                it.isEmpty() -> null
                else -> it[0].plate_number
            }
        }

    /**
     * Brand and model name must both be present: brand "Brand" and model "Model" give "Brand
     * Model", and a missing brand gives null rather than the model name alone.
     */
    private fun getVehicleModel(vehicles: List<Br_vehicle>): String? =
        vehicles.let {
            when {
                it.isEmpty() -> null
                else -> it[0].br_vehicle_model?.let { model ->
                    val brand = model.br_vehicle_brand?.brand
                    val name = model.model
                    when {
                        brand != null && name != null -> "$brand $name".trim()
                        else -> null
                    }
                }
            }
        }

    private fun getFleet(fleets: List<Br_bikers_fleet>): Br_fleet = fleets[0].br_fleet

    /**
     * Reads the service type of every fleet link, not only the first, so two links with the same
     * service type give a one-element set.
     */
    private fun getServiceTypeIds(fleets: List<Br_bikers_fleet>): Set<Int> =
        fleets.map { it.br_fleet.service_type_id }.toSet()

    private fun getWalletId(wallets: List<Bw_biker_wallet>): Int =
        wallets[0].id

}
