package ci.zkjbcorporation.quizsgfp;

/**
 * A premium user as the new-match sheet needs it, stored through Gson under "user_shared_lists1".
 */
public class user_shared_list {

    String identifiant;
    String photo;
    String pseudo;

    public user_shared_list(String identifiant, String photo, String pseudo) {
        this.identifiant = identifiant;
        this.photo = photo;
        this.pseudo = pseudo;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPseudo() {
        return pseudo;
    }
}
