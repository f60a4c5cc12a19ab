package co.renrorio.directed.directlink.presentation.data.repository;

import co.renrorio.directed.directlink.presentation.data.model.user.User;

/**
 * Manages the user.
 */
public interface UserRepository {
    /**
     * Creates the given user in the repository.
     *
     * @param user The user to create.
     */
    void create(User user);

    /**
     * Fetches the user having the ID from the repository.
     *
     * @param id The ID of the user to fetch.
     * @return the user having the given ID or null if there is none.
     */
    User fetch(int id);

    /**
     * Updates the given user.
     *
     * @param user The updated user to save.
     */
    void update(User user);

    /**
     * Deletes the user having the given ID from the repository.
     *
     * @param id The ID of the user to delete.
     */
    void delete(int id);
}
