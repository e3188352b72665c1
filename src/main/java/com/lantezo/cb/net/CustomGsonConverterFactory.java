/*
 * Plugs a Gson-backed reply parser into Retrofit. For each service method's return type it
 * resolves a Gson adapter once and wraps it in CustomGsonResponseBodyConverter, which then reads
 * every reply body of that method. Only reply bodies are handled; request bodies fall to other
 * factories.
 */
package com.lantezo.cb.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses replies with Gson through CustomGsonResponseBodyConverter, which turns an error envelope
 * into an ApiException. Requests are form posts, so no request body converter is needed.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Uses a default Gson; the private constructor leaves this as the only way to get a factory.
     */
    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }
}
