/*
 * Builds a fixed set of sample movie values in one static initializer, which runs once, the first
 * time the class is used. Each list is filled through an anonymous ArrayList subclass whose
 * instance initializer calls add. Only genres is stored in a field. That list is public and
 * static, so every reader shares the same object, and an add or remove made through it is seen
 * everywhere.
 */
package app.ads;

import app.model.Comment;

import java.util.ArrayList;
import java.util.Random;

/**
 * All state here is static and the class declares no instance members.
 */
public class MovieData {

    /**
     * After initialization this holds six uppercase labels at indices 0 to 5. Reading the field
     * triggers the static block first, so an outside reader sees the filled list rather than null.
     */
    public static ArrayList<String> genres;

    // Sample data; of these lists only the genres are kept.
    static {
        new Random();

        // Ten image addresses, kept in insertion order. The double braces are a subclass body plus
        // an instance initializer, so the add calls run when this object is constructed.
        new ArrayList<String>() {{
            add("https://cdn.traileraddict.com/content/marvel-studios/avengers-endgame-poster-2.jpg");
            add("https://tfwiki.net/mediawiki/images2/thumb/9/96/BumblebeeMovieNewPoster.jpeg/300px-BumblebeeMovieNewPoster.jpeg");
            add("https://m.media-amazon.com/images/M/MV5BOTVjMmFiMDUtOWQ4My00YzhmLWE3MzEtODM1NDFjMWEwZTRkXkEyXkFqcGdeQXVyMTkxNjUyNQ@@._V1_SX300.jpg");
            add("https://m.media-amazon.com/images/M/MV5BMjA0YjYyZGMtN2U0Ni00YmY4LWJkZTItYTMyMjY3NGYyMTJkXkEyXkFqcGdeQXVyNDg4NjY5OTQ@._V1_SX300.jpg");
            add("https://m.media-amazon.com/images/M/MV5BNTg4YjQyMDAtZWFiYi00OTMzLWJiYTgtMzRiNWMzMTAzMDQ0XkEyXkFqcGdeQXVyNjg2NjQwMDQ@._V1_SX300.jpg");
            add("https://m.media-amazon.com/images/M/MV5BNTQ4ZmY0NjgtYzVhNy00NzhiLTk3YTYtNzM1MTdjM2VhZDA3XkEyXkFqcGdeQXVyMTkxNjUyNQ@@._V1_SX300.jpg");
            add("https://m.media-amazon.com/images/M/MV5BNzhlYjE5MjMtZDJmYy00MGZmLTgwN2MtZGM0NTk2ZTczNmU5XkEyXkFqcGdeQXVyMTkxNjUyNQ@@._V1_SX300.jpg");
            add("https://m.media-amazon.com/images/M/MV5BYjcwNjZhNGYtOGNlNy00NGI3LTlmODMtMGZlMjA3YjA0Njg0XkEyXkFqcGdeQXVyMDM2NDM2MQ@@._V1_SX300.jpg");
            add("https://m.media-amazon.com/images/M/MV5BZjJiYTExOTAtNWU0Yi00NzJjLTkwOTgtOTU2NWM1ZjJmYWVhXkEyXkFqcGdeQXVyMTkxNjUyNQ@@._V1_SX300.jpg");
            add("https://m.media-amazon.com/images/M/MV5BNjI5OTNkMzUtZDYzYy00NWQ5LTg4YzYtZmZjZDI0MGQzNGY2XkEyXkFqcGdeQXVyNjg2NjQwMDQ@._V1_SX300.jpg");
        }};

        // Thirteen title strings, built the same way as the list above.
        new ArrayList<String>() {{

            add("Jumanji: The Next Level");
            add("Star Wars: The Rise of Skywalke");
            add("Knives Out");
            add("Frozen II");
            add("The Good Liar");
            add("Charlie's Angels");
            add("Playing with Fire");
            add("Last Christmas");
            add("Doctor Sleep");
            add("Midway");
            add("Terminator: Dark Fate");
            add("Zombieland: Double Tap");
            add("Maleficent: Mistress of Evil");
        }};

        // Nine ratings from 1 to 5 in steps of 0.5. Each literal has the f suffix, so it is a
        // float that autoboxes to Float for add.
        new ArrayList<Float>() {{
            add(1f);
            add(1.5f);
            add(2f);
            add(2.5f);
            add(3f);
            add(3.5f);
            add(4f);
            add(4.5f);
            add(5f);
        }};

        // This is the one list assigned to a field. Its order is fixed, so index 0 is "ACTION" and
        // index 5 is "FUNNY".
        genres = new ArrayList<String>() {{
            add("ACTION");
            add("ADVENTURE");
            add("CRIMINAL");
            add("DRAMA");
            add("COMEDY");
            add("FUNNY");
        }};

        // Five image addresses, built the same way.
        new ArrayList<String>() {{
            add("https://www.iamag.co/wp-content/uploads/2017/11/6zfuntqbhe8.jpg");
            add("https://cdn-brilio-net.akamaized.net/community/community-news/2018/09/21/6b8a35b078f2814051c8eafd38e821a5/6b8a35b078f2814051c8eafd38e821a5-6b8a35b078f2814051c8eafd38e821a5-17-image_1537162940_5b9f3ebce8c13.jpg");
            add("https://i.ytimg.com/vi/RnKVv8Lp_xU/maxresdefault.jpg");
            add("https://images.squarespace-cdn.com/content/v1/58b3cae5d1758e0132a008c6/1576364818117-QQRN4SPCXBAB25W9JD2B/ke17ZwdGBToddI8pDm48kFTEgwhRQcX9r3XtU0e50sUUqsxRUqqbr1mOJYKfIPR7LoDQ9mXPOjoJoqy81S2I8N_N4V1vUb5AoIIIbLZhVYxCRW4BPu10St3TBAUQYVKcjVvFZn3_1TpSINbj1p15LLAjcj6UHNkQOuDz3gO52lBvccB2t33iJEaqs_Hdgp_g/Ghost+Trailer+Thumbnail.png");
            add("https://i.pinimg.com/originals/cd/10/b9/cd10b9ad1aae2abe44d7ffdd225bcdfa.png");
        }};

        // Five genre names in mixed case. They are a separate list from the uppercase genres
        // assigned above.
        new ArrayList<String>() {{
            add("Action");
            add("Adventure");
            add("War");
            add("Natural");
            add("Fantasy");
        }};

        // Eleven Comment objects with identical text and timestamp arguments. Each add runs the
        // Comment constructor once during class initialization, so whatever that constructor does
        // happens on first use of MovieData.
        new ArrayList<Comment>() {{
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
            add(new Comment("Generate Lorem Ipsum placeholder text for use in your graphic, print and web layouts, and discover plugins for your favorite writing, design and blogging tools.", "2019-12-08 00:32:09"));
        }};
    }

}
