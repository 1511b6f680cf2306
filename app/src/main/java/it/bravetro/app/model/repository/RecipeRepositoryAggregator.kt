/*
 * Presents the normal cook book part and the digital cook book part behind one object that
 * implements both part interfaces plus IFlushableRepository. Each override forwards its arguments
 * unchanged to exactly one part: members named for digital cook books go to the digital part, and
 * the rest go to the normal part. No state is shared or coordinated between the two parts here. An
 * operation on one kind of cook book never touches the other, so a caller wanting both must make
 * both calls. The Single or Observable each part returns is passed back as is, with no scheduler,
 * caching, retry or error mapping added, so threading, laziness and failures are whatever the part
 * provides.
 */
package it.bravetro.app.model.repository

import io.reactivex.Observable
import io.reactivex.Single
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.UploadDigitalRecipeRequest
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.interfaces.IFlushableRepository

/**
 * Lets cook books and cookbook digital be managed as a single entity, delegating each call
 * to the matching repository part
 */
abstract class RecipeRepositoryAggregator(cookBookPart: ICookBookRepositoryPart,
                                          cookBookDigitalPart: ICookBookDigitalRepositoryPart) : IFlushableRepository,
    ICookBookRepositoryPart, ICookBookDigitalRepositoryPart {
    /**
     * Kept private, so subclasses and callers reach the normal part only through the overrides
     * below.
     */
    private val cookBookRepositoryPart = cookBookPart
    /**
     * Same rule for the digital part; the class is abstract, so both parts are supplied through a
     * subclass's constructor call.
     */
    private val cookBookDigitalRepositoryPart = cookBookDigitalPart

    /**
     * Flushes only the normal cook books; the digital ones stay until flushCookBooksDigital is
     * called.
     */
    override fun flushCookBooksNormal() {
        cookBookRepositoryPart.flushCookBooksNormal()
    }

    override fun flushCookBooksDigital() {
        cookBookDigitalRepositoryPart.flushCookBooksDigital()
    }

    /**
     * The spread operator passes each recipe as its own vararg element. A call with no recipes
     * forwards an empty array, and what that yields is up to the digital part.
     */
    override fun performDoCookBookDigitalRecipeDelete(vararg recipes: Recipe): Single<Boolean> {
        return cookBookDigitalRepositoryPart.performDoCookBookDigitalRecipeDelete(*recipes)
    }

    /**
     * The whole list and the target id go to the digital part in one call; how a partial failure
     * maps to the Boolean is decided there.
     */
    override fun performDoCookBookDigitalRecipeListPost(
        recipeList: List<Recipe>,
        cookBookId: String
    ): Single<Boolean> {
        return cookBookDigitalRepositoryPart.performDoCookBookDigitalRecipeListPost(recipeList, cookBookId)
    }

    override fun performDoCookBookDigitalRecipePost(
        recipe: Recipe,
        cookBookId: String
    ): Single<GenericResponse> {
        return cookBookDigitalRepositoryPart.performDoCookBookDigitalRecipePost(recipe, cookBookId)
    }

    override fun uploadDigitalRecipeSingle(
        cookBookId: String,
        request: UploadDigitalRecipeRequest
    ): Single<Recipe> {
        return cookBookDigitalRepositoryPart.uploadDigitalRecipeSingle(cookBookId, request)
    }

    /**
     * The Observable form can keep emitting as the digital part's data changes, while
     * getCookBookDigitalListSingle below gives one result.
     */
    override fun getCookBookDigitalListObservable(): Observable<List<CookBookItem>> {
        return cookBookDigitalRepositoryPart.getCookBookDigitalListObservable()
    }

    /**
     * Returns one Boolean per element as produced by the digital part; this layer does not check
     * that the sizes match.
     */
    override fun performDoCookbookDigitalRecipeSaveOrderPut(recipeList: List<Recipe>): Single<List<Boolean>> {
        return cookBookDigitalRepositoryPart.performDoCookbookDigitalRecipeSaveOrderPut(recipeList)
    }

    override fun getCookBookDigitalListSingle(): Single<List<CookBookItem>> {
        return cookBookDigitalRepositoryPart.getCookBookDigitalListSingle()
    }

    override fun performDoCookbookDigitalDelete(cookbookId: String): Single<Boolean> {
        return cookBookDigitalRepositoryPart.performDoCookbookDigitalDelete(cookbookId)
    }

    override fun getCookBookDigitalCountSingle(): Single<Int> {
        return cookBookDigitalRepositoryPart.getCookBookDigitalCountSingle()
    }

    override fun addCookBookDigitalSingle(cookbookName: String): Single<String> {
        return cookBookDigitalRepositoryPart.addCookBookDigitalSingle(cookbookName)
    }

    override fun performDoCookbookDigitalDuplicatePost(cookBook: CookBookItem): Single<Boolean> {
        return cookBookDigitalRepositoryPart.performDoCookbookDigitalDuplicatePost(cookBook)
    }

    /**
     * Synchronizes only digital cook books for the given user; synchronizeCookBooksSingle below
     * does the same for normal ones through the other part.
     */
    override fun synchronizeCookBooksDigitalSingle(user: User): Single<List<CookBookItemSyncStateBundle>> {
        return cookBookDigitalRepositoryPart.synchronizeCookBooksDigitalSingle(user)
    }

    override fun getCookBookDigitalWithDetailListObservable(): Observable<List<CookBookWithDetailBundle>> {
        return cookBookDigitalRepositoryPart.getCookBookDigitalWithDetailListObservable()
    }

    /**
     * The visibility flag is passed through unchanged, so true and false carry whatever meaning
     * the digital part gives them.
     */
    override fun manageCookBookDigitalVisibility(
        idCookbook: String,
        visibility: Boolean
    ): Single<Boolean> {
        return cookBookDigitalRepositoryPart.manageCookBookDigitalVisibility(idCookbook, visibility)
    }

    /**
     * Errors for a single cook book travel inside the Result emitted by the part, not as an
     * Observable error added here.
     */
    override fun getCookBookDigitalResultObservable(cookBookId: String): Observable<Result<CookBookItem>> {
        return cookBookDigitalRepositoryPart.getCookBookDigitalResultObservable(cookBookId)
    }

    override fun getCookBookDigitalWithDetailListSingle(): Single<List<CookBookWithDetailBundle>> {
        return cookBookDigitalRepositoryPart.getCookBookDigitalWithDetailListSingle()
    }

    override fun performDoCookbookDigitalPut(
        cookbookId: String,
        cookbookName: String
    ): Single<Boolean> {
        return cookBookDigitalRepositoryPart.performDoCookbookDigitalPut(cookbookId, cookbookName)
    }

    override fun getCookBookDigitalRecipeListObservable(cookBookId: String): Observable<List<Recipe>> {
        return cookBookDigitalRepositoryPart.getCookBookDigitalRecipeListObservable(cookBookId)
    }

    /**
     * Same spread forwarding as the digital delete, but to the normal part.
     */
    override fun performDoCookBookRecipeDelete(vararg recipes: Recipe): Single<Boolean> {
        return cookBookRepositoryPart.performDoCookBookRecipeDelete(*recipes)
    }

    override fun performDoCookBookRecipeListPost(
        recipeList: List<Recipe>,
        cookBookId: String
    ): Single<Boolean> {
        return cookBookRepositoryPart.performDoCookBookRecipeListPost(recipeList, cookBookId)
    }

    override fun performDoCookBookRecipePost(
        recipe: Recipe,
        cookBookId: String
    ): Single<GenericResponse> {
        return cookBookRepositoryPart.performDoCookBookRecipePost(recipe, cookBookId)
    }

    /**
     * Single form of the favourite check; isRecipeFavoriteObservable below asks the same part for
     * a stream instead.
     */
    override fun isRecipeFavoriteSingle(recipe: Recipe): Single<Boolean> {
        return cookBookRepositoryPart.isRecipeFavoriteSingle(recipe)
    }

    override fun getCookBookRecipeListObservable(cookBookId: String): Observable<List<Recipe>> {
        return cookBookRepositoryPart.getCookBookRecipeListObservable(cookBookId)
    }

    override fun getCookBookResultObservable(cookBookId: String): Observable<Result<CookBookItem>> {
        return cookBookRepositoryPart.getCookBookResultObservable(cookBookId)
    }

    override fun getCookBookWithDetailListObservable(): Observable<List<CookBookWithDetailBundle>> {
        return cookBookRepositoryPart.getCookBookWithDetailListObservable()
    }

    override fun getCookBookWithDetailListSingle(): Single<List<CookBookWithDetailBundle>> {
        return cookBookRepositoryPart.getCookBookWithDetailListSingle()
    }

    override fun manageCookBookVisibility(idCookbook: String, visibility: Boolean): Single<Boolean> {
        return cookBookRepositoryPart.manageCookBookVisibility(idCookbook, visibility)
    }

    /**
     * Looks up the normal cook books linked to the given recipe; digital cook books are not
     * searched.
     */
    override fun getCookBookListByRecipeSingle(recipe: Recipe): Single<List<CookBookItem>> {
        return cookBookRepositoryPart.getCookBookListByRecipeSingle(recipe)
    }

    override fun performDoCookbookRecipeSaveOrderPut(recipeList: List<Recipe>): Single<List<Boolean>> {
        return cookBookRepositoryPart.performDoCookbookRecipeSaveOrderPut(recipeList)
    }

    override fun getCookBookListSingle(): Single<List<CookBookItem>> {
        return cookBookRepositoryPart.getCookBookListSingle()
    }

    override fun performDoCookbookDelete(cookbookId: String): Single<Boolean> {
        return cookBookRepositoryPart.performDoCookbookDelete(cookbookId)
    }

    override fun getCookBookCountSingle(): Single<Int> {
        return cookBookRepositoryPart.getCookBookCountSingle()
    }

    override fun isRecipeFavoriteObservable(recipe: Recipe): Observable<Boolean> {
        return cookBookRepositoryPart.isRecipeFavoriteObservable(recipe)
    }

    /**
     * With no argument it asks the normal part for keys without a cook book filter; the overload
     * below passes a cook book id for one cook book.
     */
    override fun getCookBookRecipeKeyListObservable(): Observable<List<String>> {
        return cookBookRepositoryPart.getCookBookRecipeKeyListObservable()
    }

    override fun getCookBookRecipeKeyListObservable(cookBookId: String): Observable<List<String>> {
        return cookBookRepositoryPart.getCookBookRecipeKeyListObservable(cookBookId)
    }

    /**
     * Renames via the normal part; performDoCookbookDigitalPut is the matching call for digital
     * cook books.
     */
    override fun performDoCookbookPut(cookbookId: String, cookbookName: String): Single<Boolean> {
        return cookBookRepositoryPart.performDoCookbookPut(cookbookId, cookbookName)
    }

    /**
     * The whole CookBookItem goes to the part, which decides which of its fields the duplicate
     * uses.
     */
    override fun performDoCookbookDuplicatePost(cookBook: CookBookItem): Single<Boolean> {
        return cookBookRepositoryPart.performDoCookbookDuplicatePost(cookBook)
    }

    override fun getCookBookListObservable(): Observable<List<CookBookItem>> {
        return cookBookRepositoryPart.getCookBookListObservable()
    }

    /**
     * The emitted String is what the normal part returns for the new cook book; nothing here reads
     * it.
     */
    override fun addCookBookSingle(cookbookName: String): Single<String> {
        return cookBookRepositoryPart.addCookBookSingle(cookbookName)
    }

    /**
     * Last forwarder; as with every override here, it adds no logic between the caller and the
     * part.
     */
    override fun synchronizeCookBooksSingle(user: User): Single<List<CookBookItemSyncStateBundle>> {
        return cookBookRepositoryPart.synchronizeCookBooksSingle(user)
    }

}
