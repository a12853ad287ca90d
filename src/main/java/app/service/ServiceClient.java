/*
 * Service client contract that adds registering a session listener and starting a session.
 */
package app.service;

import app.api.ServiceApi;
import app.client.SessionListener;

public interface ServiceClient extends ServiceApi.Client
{
    void registerListener(final SessionListener listener);
    
    void startSession();
}
