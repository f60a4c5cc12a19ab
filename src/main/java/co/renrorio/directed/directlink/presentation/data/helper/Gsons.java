/*
 * Builds Gson instances through GsonFireBuilder with hooks enabled for Remote, RemoteBrand,
 * VehicleMake and VehicleModel, and routes serialization and every fromJson overload through such
 * an instance. The Class and TypeToken overloads reduce their argument to a Type and call the
 * Type-based method, so all parsing shares one configuration.
 */
package co.renrorio.directed.directlink.presentation.data.helper;

import co.renrorio.directed.directlink.presentation.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.presentation.data.model.vehicle.VehicleModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.gsonfire.GsonFireBuilder;

import java.lang.reflect.Type;

/**
 * Utility methods to ease {@link Gson} instances usage.
 *
 */
public final class Gsons {

    public static <T> String asJson(T object) throws Exception {
        return createDefault().toJson(object);
    }

    /**
     * A new Gson is built on every call, including each asJson and fromJson call; GsonFire runs
     * hooks only for classes enabled here, so a new hooked model class must be added to this
     * chain.
     */
    public static Gson createDefault() {
        return new GsonFireBuilder()
                .enableHooks(Remote.class)
                .enableHooks(RemoteBrand.class)
                .enableHooks(VehicleMake.class)
                .enableHooks(VehicleModel.class)
                .createGson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws Exception {
        return fromJson(json, (Type) classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) throws Exception {
        return createDefault().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeOfT) throws Exception {
        // A TypeToken can carry generic arguments, for example List<Remote>, which a plain Class
        // object cannot express.
        return fromJson(json, typeOfT.getType());
    }

    private Gsons() {
    }
}
